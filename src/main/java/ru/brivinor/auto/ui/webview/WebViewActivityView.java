package ru.brivinor.auto.ui.webview;

public interface WebViewActivityView {
    void onDataLoaded(String html);

    void setSubmitButtonVisibility(Boolean isVisible);

    void superOnBackPressed();

    void toastLong(int messageId);
}
