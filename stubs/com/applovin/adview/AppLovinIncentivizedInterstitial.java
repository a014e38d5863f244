// Stand-in for the AppLovin SDK (not served).
// The reward comes as a string under "amount", as AppLovin sends it. The noFill switch makes every load fail.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.HashMap;
import java.util.Map;

public class AppLovinIncentivizedInterstitial {
    public static final int NO_FILL = 204;
    public static String rewardAmount = "10";
    public static boolean noFill;
    private AppLovinAd mAd;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        if (noFill) {
            listener.failedToReceiveAd(NO_FILL);
        } else {
            mAd = new AppLovinAd();
            listener.adReceived(mAd);
        }
    }

    public boolean isAdReadyToDisplay() {
        return mAd != null;
    }

    /**
     * Plays nothing and reports a verified reward at once, where the AppLovin SDK first plays the
     * video ad.
     */
    public void show(Activity activity, AppLovinAdRewardListener listener) {
        Map<String, String> reward = new HashMap<>();
        reward.put("amount", rewardAmount);
        listener.userRewardVerified(mAd, reward);
        mAd = null;
    }
}
