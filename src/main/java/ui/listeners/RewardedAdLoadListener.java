/*
 * Load callback for the rewarded ad started by MainActivityClickListener. Failure logs the error
 * and clears MainActivity.rewardedAd. Success stores the ad and attaches a FullScreenAdCallback in
 * mode 0, then shows the ad at once with a RewardEarnedCallback for the reward.
 */
package ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.meltazo.policelightsiren.MainActivity;

import callbacks.RewardEarnedCallback;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final MainActivity activity;

    public RewardedAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("MainActivity", loadAdError.toString());
        this.activity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        MainActivity mainActivity = this.activity;
        mainActivity.rewardedAd = rewardedAd;
        Log.d("MainActivity", "Ad was loaded.");
        // Mode 0 tells FullScreenAdCallback to treat this listener as the rewarded flow. It is
        // attached before show so the content events reach it.
        mainActivity.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
        RewardedAd loadedAd = mainActivity.rewardedAd;
        if (loadedAd != null) {
            loadedAd.show(mainActivity, new RewardEarnedCallback(this));
        } else {
            // This branch logs instead of showing when the stored ad is null.
            Log.d("MainActivity", "The rewarded ad wasn't ready yet.");
        }
    }
}
