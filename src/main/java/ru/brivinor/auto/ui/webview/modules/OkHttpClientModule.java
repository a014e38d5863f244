package ru.brivinor.auto.ui.webview.modules;

import okhttp3.OkHttpClient;

public class OkHttpClientModule {
    public OkHttpClient providesOkHttpClient() {
        return new OkHttpClient();
    }
}
