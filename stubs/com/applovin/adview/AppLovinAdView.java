// Stand-in for the AppLovin SDK (not served).
// The banner is a plain placeholder marked as an ad.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AppLovinAdView extends TextView {
    public AppLovinAdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
    }

    /**
     * Only sets the text "Ad"; the AppLovin SDK fetches and shows a real ad from its servers.
     */
    public void loadNextAd() {
        setText("Ad");
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
