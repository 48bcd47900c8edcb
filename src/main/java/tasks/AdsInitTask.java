package tasks;

import com.google.android.gms.ads.MobileAds;
import com.meltazo.policelightsiren.MainActivity;

import ui.listeners.AdInitializationListener;

/**
 * Started by MainActivity on its own thread: initializes the ads SDK.
 */
public final class AdsInitTask implements Runnable {
    public final MainActivity activity;

    public AdsInitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Runs on the thread MainActivity starts for it; the result arrives later in
        // AdInitializationListener.
        MobileAds.initialize(this.activity, new AdInitializationListener());
    }
}
