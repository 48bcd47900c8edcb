/*
 * Stand-in for the Google Mobile Ads SDK's rewarded ad: a load always hands the callback an ad;
 * showing it grants one reward of 5, then reports shown, impression and dismissed to its
 * full-screen callback.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    public static final int REWARD_AMOUNT = 5;

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Rewards before shown fires; the SDK rewards after the ad plays.
        rewardListener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT));
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
    }
}
