package ru.brivinor.auto.ui.webview;

import android.app.Activity;

public class WebViewActivityRouter {
    private final Activity mActivity;

    public WebViewActivityRouter(Activity activity) {
        mActivity = activity;
    }

    public void close() {
        mActivity.finish();
    }
}
