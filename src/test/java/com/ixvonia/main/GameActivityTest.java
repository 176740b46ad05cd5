/*
 * Runs the Android hosts under Robolectric and checks how they lay out the game view and banner,
 * and how the settings callbacks drive the ads and the network service. Each test builds a fresh
 * activity with setupActivity. The helpers reach into its content layout, count log lines under
 * the interstitial tag as ad requests, and idle the main looper so posted work has run before the
 * assertions. The setup in start resets shared static state, so request counts begin at zero in
 * every test.
 */
package com.ixvonia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.ads.AdView;
import com.ixvonia.MainActivity.MainActivity;
import com.ixvonia.level.AdBanner;

/** The Android start, on Robolectric; the shadow below stands in for the device's GPU. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameActivityTest.ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameActivityTest {
    @Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
    public static class ShadowAndroidGraphics {
        /**
         * Always reports GL ES 2.0 as present, so the backend's check passes under Robolectric.
         */
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    @Before
    public void start() {
        // the libGDX natives belong to the JVM's other tests; nothing here renders
        GdxNativesLoader.disableNativesLoading = true;
        // The log is global, so without clearing it requests() would also count the lines of
        // earlier tests.
        ShadowLog.clear();
    }

    /**
     * The content frame's first child is the RelativeLayout the activity set as its content view.
     */
    private static RelativeLayout layout(android.app.Activity activity) {
        return (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static int requests() {
        // Each log line under this tag counts as one interstitial request.
        return ShadowLog.getLogsForTag("InterstitialAds2").size();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameActivityStartsWithTheGameViewAndAHiddenBannerAtTheTopRight() {
        // One request is already logged once startup completes, so later counts build on 1.
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        assertEquals("com.ixvonia", activity.getPackageName());
        RelativeLayout layout = layout(activity);
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        // The banner is read through AdBanner's static getter and must be the very view placed
        // second in the layout, above the game view.
        AdView banner = AdBanner.getAdView();
        assertSame(banner, layout.getChildAt(1));
        assertEquals(View.GONE, banner.getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1, requests());
    }

    @Test
    public void theMusicSettingShowsAndHidesTheBanner() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // idle runs whatever the setting posted to the main looper before the visibility is
        // checked; true shows the banner and false hides it again.
        activity.setMusicEnabled(true);
        idle();
        assertEquals(View.VISIBLE, AdBanner.getAdView().getVisibility());
        activity.setMusicEnabled(false);
        idle();
        assertEquals(View.GONE, AdBanner.getAdView().getVisibility());
    }

    @Test
    public void theSoundSettingAsksForTheInterstitialWhichNeverArrivesSoANewOneIsRequested() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // The interstitial is never ready, so the setting logs a second request instead of showing
        // an ad or starting an activity; turning sound off adds no request.
        activity.setSoundEnabled(true);
        idle();
        assertEquals(2, requests());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity.setSoundEnabled(false);
        idle();
        assertEquals(2, requests());
    }

    @Test
    public void mainActivityStartsWithTheGameViewAndItsBannerAtTheRight() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RelativeLayout layout = layout(activity);
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        // MainActivity keeps its banner in a private field, so reflection reads it to compare with
        // the layout's second child.
        Field banner = MainActivity.class.getDeclaredField("adView");
        banner.setAccessible(true);
        assertSame(banner.get(activity), layout.getChildAt(1));
        int[] rules = ((RelativeLayout.LayoutParams) layout.getChildAt(1).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
    }

    @Test
    public void theNetworkServiceAnswersFromTheConnectivityServiceAndRefreshes() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        final int[] checks = {0};
        // Overriding checkConnection turns it into a counter, so the test sees whether
        // refreshIfSignedOut reached it without doing a real check.
        NetworkServiceImpl service = new NetworkServiceImpl(activity) {
            @Override
            public void checkConnection() {
                checks[0]++;
            }
        };
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are detailed state, network type, subtype 0, available, and state, so the
        // active network reads as connected Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(service.isOnline());

        // While online, one refresh calls checkConnection once.
        service.refreshIfSignedOut();
        idle();
        assertEquals(1, checks[0]);

        service.showRefreshToast();
        idle();
        assertEquals("Refreshing scores", ShadowToast.getTextOfLatestToast());

        // With no active network the service is offline, and the refresh leaves the count at 1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(service.isOnline());
        service.refreshIfSignedOut();
        idle();
        assertEquals(1, checks[0]);
    }
}
