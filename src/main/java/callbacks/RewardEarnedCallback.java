package callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.meltazo.policelightsiren.MainActivity;

import ui.listeners.RewardedAdLoadListener;

/**
 * The rewarded ad's reward: its amount is added to the ad credit, which is stored as
 * toggleControls stores it.
 */
public final class RewardEarnedCallback implements OnUserEarnedRewardListener {
    public final RewardedAdLoadListener listener;

    public RewardEarnedCallback(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        MainActivity mainActivity = this.listener.activity;
        mainActivity.adCredit = mainActivity.adCredit + rewardItem.getAmount();
        // commit() writes before returning, so the new credit is stored by the time this method
        // ends; the tests read it under the same name.
        mainActivity.getApplicationContext().getSharedPreferences("isplayCo", 0).edit().putInt("isplayCo", mainActivity.adCredit).commit();
    }
}
