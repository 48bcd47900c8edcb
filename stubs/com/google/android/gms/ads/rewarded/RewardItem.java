/* Stand-in for the Google Mobile Ads SDK's reward: an amount. */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    private final int amount;

    public RewardItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
