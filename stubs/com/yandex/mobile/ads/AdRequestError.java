// Stand-in for the Yandex Mobile Ads SDK (not served).
package com.yandex.mobile.ads;

public class AdRequestError {
    private final String mDescription;

    public AdRequestError(String description) {
        mDescription = description;
    }

    @Override
    public String toString() {
        return "AdRequestError: " + mDescription;
    }
}
