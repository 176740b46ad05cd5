/*
 * Declares the platform services the game calls: sign-in and sign-out, leaderboards, score
 * submission, achievements, interstitials, events, sharing, rating and opening URLs.
 */
package com.ixvonia.main;

public interface PlatformBridge {
    void signIn();
    
    void showLeaderboard();
    
    void submitScore(int cost, int stars, int completionTime);
    
    void unlockAchievement(int i, int j, int k);
    
    void signOut();
    
    void setListener(ResultListener listener);
    
    void showInterstitial();

    void sendEvent(String string, String string2);
    void shareText(String mailto, String string);
    void rateApp();
    void openUrl(String url);
    
}
