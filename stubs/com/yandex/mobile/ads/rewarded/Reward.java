// Stand-in for the Yandex Mobile Ads SDK (not served).
package com.yandex.mobile.ads.rewarded;

public class Reward {
    private final int mAmount;

    public Reward(int amount) {
        mAmount = amount;
    }

    public int getAmount() {
        return mAmount;
    }
}
