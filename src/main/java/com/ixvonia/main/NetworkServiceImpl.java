package com.ixvonia.main;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

public class NetworkServiceImpl implements NetworkService {
  GameActivity gameActivity;
  Activity act;

  Handler handler = new Handler();

  public NetworkServiceImpl(GameActivity gameActivity) {
	  this.gameActivity = gameActivity;
  }

  /**
   * Only reached through RefreshIfOnlineTask, so it runs on the handler's thread.
   */
  final void refreshIfOnline() {
    if (isOnline()) {
        checkConnection();
    }
  }

  @Override
  public void onGameStart() {
    // Posts a task whose run does nothing, so starting a game has no visible effect.
    handler.post(new NoopRunnable(this));
  }

  @Override
  public void onScoreUpdate(int itemId, double scoreValue) {
    // The item id and score are not passed to the task and are dropped.
    handler.post(new NoopUpdateTask(this));
  }

  /**
   * True only when an active network exists and reports connected; a null active network gives
   * false.
   */
  public boolean isOnline() {
    ConnectivityManager cm = (ConnectivityManager)gameActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    /**
    Returns details about the currently active default data network. 
    When connected, this network is the default route for outgoing connections. 
    You should always check isConnected() before initiating network traffic. 
    This may return null when there is no default network.
    */
   /**
   * Indicates whether network connectivity exists and it is possible to establish 
   * connections and pass data.
   */
    return netInfo != null && netInfo.isConnected();
  }

  @Override
  public void refreshIfSignedOut() {
    // isSignedIn always returns false here, so every call posts a refresh task.
    if (!isSignedIn()) {
      handler.post(new RefreshIfOnlineTask(this));
    }
  }

  public boolean isSignedIn() {
    return false;
  }

  @Override
  public void showRefreshToast() {
      // The toast is shown from the handler's thread.
      handler.post(new RefreshToastTask(this));
  }


	@Override
	public void checkConnection() {
		  if (!isOnline()) {
		  }
	}
}
