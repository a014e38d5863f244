// Stand-in for the old VK Android SDK (not served).
// Sign-in grants a token at once: the saved user keeps its id, a new user gets a new one.
package com.vk.sdk;

import java.util.Random;
import java.util.UUID;

public final class VKSdk {
    private static VKSdkListener sListener;
    private static VKAccessToken sToken;

    public static void initialize(VKSdkListener listener, String appId, VKAccessToken token) {
        sListener = listener;
        sToken = token;
    }

    public static void authorize(String... scope) {
        // There is no login screen: a token is made and delivered at once.
        VKAccessToken token = new VKAccessToken();
        token.accessToken = UUID.randomUUID().toString();
        token.userId = sToken != null ? sToken.userId : String.valueOf(1 + new Random().nextInt(Integer.MAX_VALUE - 1));
        sToken = token;
        sListener.onReceiveNewToken(token);
    }
}
