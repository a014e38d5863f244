package ru.brivinor.auto.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;

import ru.brivinor.auto.phone_managers.SharedPreferencesManager;

/**
 * AppLovin banner and full-screen ads. Nothing shows once ads were bought off.
 */
public class AdsManagerImpl implements AdsManager {
    private final Activity mActivity;
    private AppLovinAdView mBanner;

    public AdsManagerImpl(Activity activity) {
        mActivity = activity;
    }

    private boolean isAdsOff() {
        return SharedPreferencesManager.getADSState(mActivity.getApplicationContext());
    }

    @Override
    public void showFullScreenAd() {
        if (!isAdsOff()) {
            AppLovinInterstitialAd.show(mActivity);
        }
    }

    @Override
    public void showBanner(FrameLayout container) {
        if (!isAdsOff()) {
            mBanner = new AppLovinAdView(mActivity);
            container.addView(mBanner);
            mBanner.loadNextAd();
        }
    }

    @Override
    public void onResume() {
        // The banner keeps its ad while the screen is away, so there is nothing to resume.
    }

    @Override
    public void onPause() {
        // Nothing to pause: see onResume.
    }

    @Override
    public void onDestroy() {
        if (mBanner != null) {
            mBanner.destroy();
            mBanner = null;
        }
    }
}
