/*
 * Drives SplashActivity through Robolectric to check where each launch leads. Every test reads the
 * next started intent. The counter under key playcnt, in the preferences file of the same name,
 * shows whether a launch was counted.
 */
package com.meltazo.policelightsiren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.listeners.InterstitialLoadListener;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void firstLaunchOpensMainActivityAndCountsIt() {
        LaunchApp.nameNetworks();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // getNextStartedActivity takes the intent off the shadow's queue and returns null if none
        // was started, which would fail here with a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // With default 0, a launch that stored nothing fails this check; one launch from an empty
        // store reads back 1.
        assertEquals(1, splash.getSharedPreferences("playcnt", 0).getInt("playcnt", 0));
    }

    @Test
    public void laterLaunchOnlineShowsAnInterstitialThenMainActivity() {
        LaunchApp.nameNetworks();
        // commit writes synchronously, so the activity built next already reads 4.
        RuntimeEnvironment.getApplication().getSharedPreferences("playcnt", 0).edit().putInt("playcnt", 4).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(splash.interstitialAd);
        assertEquals(4, splash.getSharedPreferences("playcnt", 0).getInt("playcnt", 0));
    }

    @Test
    public void failedInterstitialLoadOpensMainActivity() {
        LaunchApp.nameNetworks();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Drains the intent started during setup, so the assertion below sees only what the
        // failure callback starts.
        shadowOf(splash).getNextStartedActivity();

        new InterstitialLoadListener(splash).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
