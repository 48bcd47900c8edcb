package ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.meltazo.policelightsiren.MainActivity;
import com.meltazo.policelightsiren.SplashActivity;

/**
 * Shows the splash interstitial as soon as it loads; its dismissal opens MainActivity. A failed
 * load opens MainActivity at once, so the splash never waits for nothing.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public InterstitialLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Kept on the activity; a failed load sets it back to null.
        this.activity.interstitialAd = interstitialAd;
        // The callback is set before show(), so the dismissal that opens MainActivity cannot be
        // missed.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
        interstitialAd.show(this.activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d(this.activity.appTitle, loadAdError.toString());
        this.activity.interstitialAd = null;
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MainActivity.class));
        // finish() removes the splash, so back does not return to it.
        this.activity.finish();
    }
}
