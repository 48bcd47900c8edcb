/*
 * Click listener for MainActivity with two roles chosen by mode. Mode 0 toggles light flashing on
 * the given ImageView, driving MainActivity's flashing flag, handler task and full-screen button
 * together. Other modes make the given view visible, then either toggle the controls directly or
 * first load a rewarded ad. In the ad case, RewardedAdLoadListener and FullScreenAdCallback toggle
 * the controls later.
 */
package ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.meltazo.policelightsiren.MainActivity;
import com.meltazo.policelightsiren.R;

import session.AppSession;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final View view;

    public MainActivityClickListener(MainActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                ImageView light = (ImageView) this.view;
                MainActivity mainActivity = this.activity;
                // Starting posts the flash task and shows the full-screen button. Stopping
                // resets colors first and hides it.
                if (!mainActivity.flashing) {
                    mainActivity.flashing = true;
                    mainActivity.handler.post(mainActivity.flashTask);
                    light.setImageResource(R.mipmap.light_on);
                    mainActivity.findViewById(R.id.btnFullScreen).setVisibility(View.VISIBLE);
                } else {
                    mainActivity.resetColors();
                    light.setImageResource(R.mipmap.light_off);
                    mainActivity.flashing = false;
                    mainActivity.findViewById(R.id.btnFullScreen).setVisibility(View.GONE);
                }
                break;
            }
            default: {
                this.view.setVisibility(View.VISIBLE);
                MainActivity mainActivity = this.activity;
                // An ad is considered only with no ad credit left and the UI shown. For example
                // adCredit 0, uiHidden 0 and premiumLevel 3 load an ad and break before
                // toggleControls, while premiumLevel 2 toggles at once.
                if (mainActivity.adCredit <= 0 && mainActivity.uiHidden == 0) {
                    int premiumLevel = mainActivity.premiumLevel;
                    AppSession.getInstance();
                    // A rewarded ad is shown first only above this level
                    if (premiumLevel > 2) {
                        // Controls toggle only when the loaded ad is dismissed; if loading fails,
                        // RewardedAdLoadListener just clears the ad and the controls stay as they
                        // are.
                        RewardedAd.load(mainActivity, mainActivity.getString(R.string.rewarded_app_unit_id), mainActivity.adRequest, new RewardedAdLoadListener(mainActivity));
                        break;
                    }
                }
                MainActivity.toggleControls(mainActivity);
                break;
            }
        }
    }
}
