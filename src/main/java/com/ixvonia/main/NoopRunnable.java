/*
 * Runnable that keeps a service reference, but its run does nothing.
 */
package com.ixvonia.main;

class NoopRunnable implements Runnable {
  final NetworkServiceImpl serv;

  NoopRunnable(NetworkServiceImpl serv) {
    this.serv = serv;
  }

  @Override
  public void run() {
    // no-op
  }
}
