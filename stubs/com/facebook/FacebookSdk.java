// Stand-in for the Facebook SDK 4 (not served).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
        // Nothing to set up: the stand-in keeps its state in memory.
    }
}
