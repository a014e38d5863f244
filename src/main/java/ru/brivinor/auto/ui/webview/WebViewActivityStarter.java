package ru.brivinor.auto.ui.webview;

import android.content.Context;
import android.content.Intent;

/**
 * Starter of WebViewActivity, written by hand in the form ActivityStarter generates: each
 * argument goes into the extra named after its @Arg field.
 */
public final class WebViewActivityStarter {
    public static void start(Context context, String mPageTitle, String mPageUtl) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("mPageTitle", mPageTitle)
                .putExtra("mPageUtl", mPageUtl));
    }
}
