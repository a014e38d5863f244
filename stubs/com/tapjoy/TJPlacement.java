// Stand-in for the Tapjoy SDK (not served).
// The request answers on the main thread's next turn, as the real network call would; its content
// shows once per request, plays its video and pays REWARD_AMOUNT.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    public static final int REWARD_AMOUNT = 25;
    public static boolean noFill;
    private final TJPlacementListener mListener;
    private boolean mContentReady;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        mListener = listener;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                mListener.onRequestFailure(this, new TJError("no fill"));
                return;
            }
            mContentReady = true;
            mListener.onRequestSuccess(this);
            mListener.onContentReady(this);
        });
    }

    public void showContent() {
        if (!mContentReady) {
            return;
        }
        // Show, reward and dismiss all run inside this call, while the real placement returns at
        // once and reports them as the user acts.
        mContentReady = false;
        mListener.onContentShow(this);
        Tapjoy.earn(REWARD_AMOUNT);
        mListener.onContentDismiss(this);
    }
}
