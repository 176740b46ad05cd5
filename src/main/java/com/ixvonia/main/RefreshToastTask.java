/*
 * Runnable that shows a short "Refreshing scores" toast, using the service's activity as the
 * context.
 */
package com.ixvonia.main;

import android.widget.Toast;

class RefreshToastTask implements Runnable {
  final NetworkServiceImpl serv;

  RefreshToastTask(NetworkServiceImpl serv) {
 	    this.serv = serv;
 	  }

  @Override
  public void run() {
    Toast.makeText(serv.gameActivity, "Refreshing scores", Toast.LENGTH_SHORT).show();
    
  }
  
}
