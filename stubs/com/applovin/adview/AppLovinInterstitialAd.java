// Stand-in for the AppLovin SDK (not served).
// The full-screen ad is a dialog holding the placeholder banner; a tap or back closes it.
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;

public class AppLovinInterstitialAd {
    /**
     * Shows a placeholder dialog at once instead of a fetched full-screen ad.
     */
    public static void show(Context context) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        AppLovinAdView ad = new AppLovinAdView(context);
        ad.loadNextAd();
        ad.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.show();
    }
}
