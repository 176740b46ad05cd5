package com.ixvonia.level;

import android.app.Activity;
import android.util.Log;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

/**
 * The full-screen ad, one per process. initInterstitial must run before the others.
 */
public class InterstitialAds2 {
    private static final String TAG = "InterstitialAds2";
    private static InterstitialAd interstitial;

    /**
     * Each call replaces the ad; the other methods throw NullPointerException until this has run
     * once.
     */
    public static void initInterstitial(Activity activity) {
        interstitial = new InterstitialAd(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    public static void requestInterstitial() {
        Log.d(TAG, "Requesting an interstitial");
        interstitial.loadAd(new AdRequest());
    }

    /**
     * True shows the ad when one has arrived, and otherwise asks for the next; false does nothing.
     */
    public static void showInterstitial(boolean show) {
        if (show) {
            if (interstitial.isReady()) {
                interstitial.show();
            } else {
                // Nothing is shown on this call; the loaded ad waits for a later
                // showInterstitial(true).
                requestInterstitial();
            }
        }
    }
}
