// Stand-in for the Yandex Mobile Ads SDK (not served).
// The video is watched to its end as soon as it is shown. The noFill switch makes every load fail.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

public class RewardedAd {
    public static final int REWARD_AMOUNT = 10;
    public static boolean noFill;
    private RewardedAdEventListener mListener;
    private boolean mLoaded;

    public RewardedAd(Context context) {
    }

    public void setBlockId(String blockId) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        // The listener hears at once inside loadAd, where the real load reports later.
        if (noFill) {
            mListener.onAdFailedToLoad(new AdRequestError("no fill"));
        } else {
            mLoaded = true;
            mListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
        mListener.onRewarded(new Reward(REWARD_AMOUNT));
        mListener.onAdDismissed();
    }
}
