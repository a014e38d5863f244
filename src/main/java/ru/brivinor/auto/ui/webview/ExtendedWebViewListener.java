package ru.brivinor.auto.ui.webview;

public interface ExtendedWebViewListener {
    void telUrlLoading(String telUrl);

    void mailToUrlLoading(String mailToUrl);

    void onError();

    void onProgressChanged(int progress);
}
