package com.ixvonia.level;

import android.app.Activity;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * The banner ad, one per process. loadBanner must run before getAdView is used.
 */
public class AdBanner {
    private static AdView adView;

    /**
     * Each call replaces the banner; getAdView returns null until the first call.
     */
    public static void loadBanner(Activity activity) {
        adView = new AdView(activity, AdSize.BANNER, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.loadAd(new AdRequest());
    }

    public static AdView getAdView() {
        return adView;
    }
}
