/*
 * Runnable posted when the user is not signed in; when run, it refreshes only if online.
 */
package com.ixvonia.main;

class RefreshIfOnlineTask implements Runnable {
  final NetworkServiceImpl serv;

  RefreshIfOnlineTask(NetworkServiceImpl serv) {
	    this.serv = serv;
	  }
  @Override
  public void run() {
    serv.refreshIfOnline();
    
  }
  
}
