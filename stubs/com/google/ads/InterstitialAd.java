package com.google.ads;

import android.app.Activity;

/**
 * Stand-in for the old AdMob SDK's full-screen ad. There is no ad network here, so a request
 * never brings an ad: it is never ready and show does nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false, unlike SDK.
     */
    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
