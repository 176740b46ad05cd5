/*
 * Shows or hides the shared ad banner view on this handler's thread. Message code 0 hides it
 * (GONE) and 1 shows it (VISIBLE); any other code is ignored.
 */
package com.ixvonia.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixvonia.level.AdBanner;

class BannerVisibilityHandler extends Handler {
	final GameActivity act;

	@Override
	public void handleMessage(Message msg) 	{
		switch (msg.what) {
			case 0: {
				AdBanner.getAdView().setVisibility(View.GONE);
				break;
			}
			case 1: {
				AdBanner.getAdView().setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	public BannerVisibilityHandler(GameActivity act) {
		this.act = act;
	}
}
