/*
 * Runnable posted on each score update; it keeps the service, but run does nothing.
 */
package com.ixvonia.main;

class NoopUpdateTask implements Runnable {
  final NetworkServiceImpl serv;

  NoopUpdateTask(NetworkServiceImpl serv) {
	    this.serv = serv;
	  }

  @Override
  public void run() {
    // no-op
  }
}
