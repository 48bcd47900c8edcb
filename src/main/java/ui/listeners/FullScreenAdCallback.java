/*
 * Full-screen content callback shared by the rewarded and interstitial ad flows and switched by
 * mode. Mode 0 logs under the MainActivity tag and works on a RewardedAdLoadListener's activity;
 * other modes log under an InterstitialLoadListener activity's appTitle. Dismissal and failure to
 * show both clear the stored ad on the owning activity. Only dismissal continues the flow: in mode
 * 0 it toggles MainActivity's controls, and in other modes it relaunches MainActivity.
 */
package ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.meltazo.policelightsiren.MainActivity;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * 0 means callback is a RewardedAdLoadListener and any other value an
     * InterstitialLoadListener. A mismatch makes the casts in the handlers throw
     * ClassCastException.
     */
    public final int mode;
    public final AdLoadCallback callback;

    public FullScreenAdCallback(AdLoadCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0: {
                Log.d("MainActivity", "Ad was clicked.");
                break;
            }
            default: {
                Log.d(((InterstitialLoadListener) this.callback).activity.appTitle, "Ad was clicked.");
                break;
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0: {
                Log.d("MainActivity", "Ad dismissed fullscreen content.");
                // Clears the consumed rewarded ad, then toggles the controls that
                // MainActivityClickListener held back while the ad was loading.
                MainActivity mainActivity = ((RewardedAdLoadListener) this.callback).activity;
                mainActivity.rewardedAd = null;
                MainActivity.toggleControls(mainActivity);
                break;
            }
            default: {
                InterstitialLoadListener interstitialLoadListener = (InterstitialLoadListener) this.callback;
                Log.d(interstitialLoadListener.activity.appTitle, "Ad dismissed fullscreen content.");
                // Clears the stored interstitial, relaunches MainActivity with a new intent and
                // finishes the current instance, in that order.
                interstitialLoadListener.activity.interstitialAd = null;
                Intent intent = new Intent(interstitialLoadListener.activity.getApplicationContext(), MainActivity.class);
                interstitialLoadListener.activity.startActivity(intent);
                interstitialLoadListener.activity.finish();
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0: {
                Log.e("MainActivity", "Ad failed to show fullscreen content.");
                MainActivity mainActivity = ((RewardedAdLoadListener) this.callback).activity;
                // A failed show clears the ad but, unlike dismissal, leaves the controls
                // untoggled.
                mainActivity.rewardedAd = null;
                break;
            }
            default: {
                InterstitialLoadListener interstitialLoadListener = (InterstitialLoadListener) this.callback;
                Log.e(interstitialLoadListener.activity.appTitle, "Ad failed to show fullscreen content.");
                // Only clears the interstitial; no relaunch happens when the ad fails to show.
                interstitialLoadListener.activity.interstitialAd = null;
                break;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.mode) {
            case 0: {
                Log.d("MainActivity", "Ad recorded an impression.");
                break;
            }
            default: {
                Log.d(((InterstitialLoadListener) this.callback).activity.appTitle, "Ad recorded an impression.");
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0: {
                Log.d("MainActivity", "Ad showed fullscreen content.");
                break;
            }
            default: {
                Log.d(((InterstitialLoadListener) this.callback).activity.appTitle, "Ad showed fullscreen content.");
                break;
            }
        }
    }
}
