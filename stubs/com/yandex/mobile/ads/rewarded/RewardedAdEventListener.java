// Stand-in for the Yandex Mobile Ads SDK (not served).
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.AdRequestError;

public interface RewardedAdEventListener {
    void onAdLoaded();

    void onRewarded(Reward reward);

    void onAdFailedToLoad(AdRequestError error);

    void onAdDismissed();

    class SimpleRewardedAdEventListener implements RewardedAdEventListener {
        public void onAdLoaded() {
        }

        public void onRewarded(Reward reward) {
        }

        public void onAdFailedToLoad(AdRequestError error) {
        }

        public void onAdDismissed() {
        }
    }
}
