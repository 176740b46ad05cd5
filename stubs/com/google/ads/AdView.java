package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the old AdMob SDK's banner view. It takes the banner's place on screen as a plain
 * grey box of the banner's size; there is no ad network here, so no ad ever fills it.
 */
public class AdView extends FrameLayout {
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
        setBackgroundColor(Color.GRAY);
    }

    /**
     * Empty here; the SDK fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
