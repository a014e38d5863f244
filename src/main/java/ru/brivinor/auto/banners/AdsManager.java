package ru.brivinor.auto.banners;

import android.widget.FrameLayout;

public interface AdsManager {
    void showFullScreenAd();

    void showBanner(FrameLayout container);

    void onResume();

    void onPause();

    void onDestroy();
}
