// Stand-in for the old VK Android SDK (not served).
package com.vk.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class VKAccessToken {
    public String accessToken;
    public String userId;

    public static VKAccessToken tokenFromSharedPreferences(Context context, String key) {
        // Key names a file here; the VK SDK keys default preferences with it.
        SharedPreferences prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        if (!prefs.contains("access_token")) {
            return null;
        }
        VKAccessToken token = new VKAccessToken();
        token.accessToken = prefs.getString("access_token", null);
        token.userId = prefs.getString("user_id", null);
        return token;
    }

    public void saveTokenToSharedPreferences(Context context, String key) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
                .putString("access_token", accessToken).putString("user_id", userId).apply();
    }
}
