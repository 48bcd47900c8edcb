/*
 * Serves as the launch screen. It starts Mobile Ads initialization, reads the stored launch count
 * into the shared AppSession and checks for a connected Wi-Fi or mobile network. When offline, or
 * within the first four launches, it raises and saves the count and moves straight to
 * MainActivity. Otherwise it requests an interstitial ad and leaves the next step to
 * InterstitialLoadListener.
 */
package com.meltazo.policelightsiren;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import session.AppSession;
import ui.listeners.AdInitializationListener;
import ui.listeners.InterstitialLoadListener;

public class SplashActivity extends BaseActivity {
    public InterstitialAd interstitialAd;

    public SplashActivity() {
        AppSession.getInstance().getClass();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new AdInitializationListener());
        setContentView(R.layout.activity_splash);
        AppSession session = AppSession.getInstance();
        Context mainActivity = getApplicationContext();
        // A missing entry gives 0, so the count starts at 0 on a first launch.
        session.launchCount = mainActivity.getSharedPreferences("playcnt", 0).getInt("playcnt", 0);
        String str = "onCreate " + AppSession.getInstance().launchCount;
        Log.i(appTitle, str);
        Context mainActivity2 = getApplicationContext();
        NetworkInfo[] netInfo = ((ConnectivityManager) mainActivity2.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
        int internetTest = 0;
        boolean isConnWift = false;
        boolean isConnM = false;
        // Networks are matched by type name, ignoring case, and count only when connected.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI") && ni.isConnected()) {
                isConnWift = true;
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE") && ni.isConnected()) {
                isConnM = true;
            }
        }
        if (isConnWift || isConnM) {
            internetTest = 1;
        }
        // Counts 0 to 3 skip the ad and are stored as 1 to 4, so the first four launches go
        // straight in. From the fifth launch on, online launches keep the count at 4 and load the
        // ad, while offline launches still raise it.
        if (internetTest == 0 || AppSession.getInstance().launchCount <= 3) {
            AppSession.getInstance().launchCount++;
            Context mainActivity3 = getApplicationContext();
            int i = AppSession.getInstance().launchCount;
            mainActivity3.getSharedPreferences("playcnt", 0).edit().putInt("playcnt", i).commit();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Finishing removes the splash so back does not return to it, and return skips the ad
            // request.
            finish();
            return;
        }
        try {
            AdRequest adR = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.new_ads_interstitial), adR, new InterstitialLoadListener(this));
        } catch (Exception e) {
            // A failed request is only printed; no navigation happens here.
            e.printStackTrace();
        }


    }
}
