/*
 * Declares the score-service callbacks the game can invoke, plus connectivity and sign-in checks.
 */
package com.ixvonia.main;

public interface NetworkService {
  public void onGameStart();
  public void onScoreUpdate(int itemId, double scoreValue);

  public boolean isOnline();
  void refreshIfSignedOut();
  public boolean isSignedIn();
  void showRefreshToast();

  void checkConnection();
}
