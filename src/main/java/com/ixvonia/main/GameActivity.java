/*
 * Android activity that hosts the libGDX game view with an ad banner layered in the top-right
 * corner. It passes the game's settings callbacks on as message codes 1 or 0, posted to handlers
 * built in the constructor, so the view changes run on that thread instead of the caller's. The
 * music toggle drives banner visibility and the sound toggle drives interstitial display. onCreate
 * builds the layout and loads both ad types, and onDestroy tears down the banner and ends the
 * process.
 */
package com.ixvonia.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;
import com.ixvonia.level.AdBanner;
import com.ixvonia.level.InterstitialAds2;

public class GameActivity extends AndroidApplication implements SettingsListener {

	private final int stateOn = 1;
    private final int stateOnAlt = 1;
	private final int stateOff = 0;
    private final int stateOffAlt = 0;
	private final int maxState = 3;
	
	public int screenMode;

	
	protected Handler soundHandler; 
	protected Handler bannerHandler;

	public GameActivity() {
		bannerHandler = new BannerVisibilityHandler(this);
		soundHandler = new SoundToggleHandler(this);
	}

	@Override
	public void setMusicEnabled(boolean enabled) {
		// Code 1 makes BannerVisibilityHandler show the banner and 0 hides it.
		bannerHandler.sendEmptyMessage(enabled ? stateOn : stateOff);
	}

	@Override
	public void setSoundEnabled(boolean enabled) {
		// SoundToggleHandler maps 1 and 0 to showInterstitial(true) and showInterstitial(false).
		soundHandler.sendEmptyMessage(enabled ? stateOn : stateOff);
	} 

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainGame myGame = new MainGame(this);

        // requestWindowFeature has to come before setContentView, so the window is configured
        // before the layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Game view with the ad banner in the top right corner
        RelativeLayout layout = new RelativeLayout(this);
        // The game surface is added first, so the banner added later is drawn above it.
        layout.addView(initializeForView(myGame));

        AdBanner.loadBanner(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
    		RelativeLayout.LayoutParams.WRAP_CONTENT,
    		RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(AdBanner.getAdView(), params);
        setContentView(layout);

        // The banner starts hidden
        AdBanner.getAdView().setVisibility(View.GONE);

        InterstitialAds2.initInterstitial(this);
        InterstitialAds2.requestInterstitial();
	}
	
	@Override
	protected void onDestroy() {
	    if (AdBanner.getAdView() != null) {
	      AdBanner.getAdView().removeAllViews();
	      AdBanner.getAdView().destroy();
	    }
	    
        super.onDestroy();
        // Ends the whole process, so static state such as the ad views starts fresh on the next
        // launch.
        System.exit(0);
	} 
}
