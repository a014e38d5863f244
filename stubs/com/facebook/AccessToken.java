// Stand-in for the Facebook SDK 4 (not served).
package com.facebook;

public final class AccessToken {
    /**
     * Kept in memory only; the Facebook SDK also persists it.
     */
    private static AccessToken sCurrent;
    private final String mToken;

    public AccessToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        sCurrent = token;
    }
}
