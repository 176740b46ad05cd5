/*
 * Turns message code 1 into showInterstitial(true) and 0 into showInterstitial(false) on this
 * handler's thread. GameActivity.setSoundEnabled sends these codes, and other codes do nothing.
 */
package com.ixvonia.main;

import android.os.Handler;
import android.os.Message;

import com.ixvonia.level.InterstitialAds2;

class SoundToggleHandler extends Handler {
	final GameActivity act;

	  @Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		  case 0: {
				InterstitialAds2.showInterstitial(false);
				break;
		  }
		  case 1: {
				InterstitialAds2.showInterstitial(true);
				break;
		  }
		}
	}

	public SoundToggleHandler(GameActivity act) {
		this.act = act;
	}
}
