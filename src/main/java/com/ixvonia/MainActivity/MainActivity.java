/*
 * Android entry activity that runs the libGDX game in a full-screen window and overlays a banner
 * ad. onCreate adds the game view to a RelativeLayout first and the ad view second, so the banner
 * draws on top at the right edge. The activity is passed to MainGame and implements the music and
 * sound settings callbacks.
 */
package com.ixvonia.MainActivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;

public class MainActivity extends AndroidApplication implements SettingsListener {
    protected AdView adView;
    private final int flagOn = 1;
    private final int flagOff = 0;

    /**
     * The handler is created while the activity is constructed, so it binds to the Looper of the
     * thread that constructs the activity.
     */
    protected Handler handler = new ActivityHandler(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        // Window features must be requested before content is added, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initializeForView returns the game's rendering View without making it the content view,
        // which lets it go inside this layout.
        View gameView = initializeForView(new MainGame(this));
        layout.addView(gameView);
        adView = new AdView(this,
                AdSize.BANNER,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.loadAd(new AdRequest());
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(adView, adParams);
        setContentView(layout);
    }

    @Override
    public void setMusicEnabled(boolean enabled) {

    }

    @Override
    public void setSoundEnabled(boolean enabled) {

    }
}
