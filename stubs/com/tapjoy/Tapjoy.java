// Stand-in for the Tapjoy SDK (not served).
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public final class Tapjoy {
    public static final String CURRENCY = "coins";
    private static TJEarnedCurrencyListener sEarnedListener;
    private static TJVideoListener sVideoListener;
    private static int sBalance;

    public static void setGcmSender(String senderId) {
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, String> flags, TJConnectListener listener) {
        // Succeeds at once whatever the key, where the real connect answers later and can fail.
        listener.onConnectSuccess();
    }

    public static void setPushNotificationDisabled(boolean disabled) {
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        sEarnedListener = listener;
    }

    public static void setVideoListener(TJVideoListener listener) {
        sVideoListener = listener;
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        // Answered at once from memory, not from the server.
        listener.onGetCurrencyBalanceResponse(CURRENCY, sBalance);
    }

    static void earn(int amount) {
        sBalance += amount;
        if (sVideoListener != null) {
            sVideoListener.onVideoStart();
            sVideoListener.onVideoComplete();
        }
        if (sEarnedListener != null) {
            sEarnedListener.onEarnedCurrency(CURRENCY, amount);
        }
    }
}
