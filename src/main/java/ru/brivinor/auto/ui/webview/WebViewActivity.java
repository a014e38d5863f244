/*
 * Shows a page in an ExtendedWebView, with the URL and title passed in as starter arguments.
 * onCreate builds the presenter by hand from preference, Gson and HTTP modules (hasInjection
 * returns false), enables cookies, sets a web view listener and gives the URL to the presenter.
 * The presenter replies through the view interface. onDataLoaded fills the web view with HTML,
 * setSubmitButtonVisibility shows or hides the submit button, and superOnBackPressed closes the
 * screen. Back presses step through the web history before the presenter sees them.
 */
package ru.brivinor.auto.ui.webview;

import activitystarter.Arg;
import activitystarter.MakeActivityStarter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import by.kolyall.mvpr.common.Layout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.gson.Gson;

import ru.brivinor.auto.R;
import ru.brivinor.auto.ui.webview.modules.DataModule;
import ru.brivinor.auto.ui.webview.modules.GsonModule;
import ru.brivinor.auto.ui.webview.modules.NetworkApiModule;
import ru.brivinor.auto.ui.webview.modules.OkHttpClientModule;
import ru.brivinor.auto.ui.webview.repositories.ApiRepositoryImpl;
import ru.brivinor.auto.ui.webview.repositories.DataUserRepositoryImpl;

@Layout(R.layout.activity_webview)
@MakeActivityStarter
public class WebViewActivity
        extends BaseAppActivity<WebViewActivityPresenter, WebViewActivityRouter>
        implements WebViewActivityView {
    @BindView(R.id.webView)
    ExtendedWebView mWebView;
    @BindView(R.id.roundCornerProgressBar)
    RoundCornerProgressBar mLoadingProgressBar;
    @BindView(R.id.submitButton)
    Button mSubmitButton;
    /**
     * Filled from the starter argument of the same name and passed to the presenter in
     * setupWebView.
     */
    @Arg
    String mPageUtl;
    @Arg
    String mPageTitle;
    WebViewActivityPresenter mPresenter;

    @Override
    protected boolean hasInjection() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, so getPresenter() never returns null from that point on.
        createPresenter();
        super.onCreate(savedInstanceState);
        showBackButtonOnToolbar(true);
        setTitle(mPageTitle);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        // setAcceptThirdPartyCookies only exists from API 21 (Lollipop), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
        setupWebView();
    }

    private void createPresenter() {
        // The repositories read settings from the "prefs" file, decoded with the lower-case Gson
        // instance.
        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        Gson gson = new GsonModule().provideLowerCaseGson();
        DataUserRepositoryImpl dataUserRepository = new DataUserRepositoryImpl(
                new DataModule().providesAppSettings(gson, sharedPreferences));
        NetworkApiModule networkApiModule = new NetworkApiModule();
        ApiRepositoryImpl apiRepositoryImpl = networkApiModule.providesApiRepositoryImpl(
                networkApiModule.providesPerformanceService(gson,
                        new OkHttpClientModule().providesOkHttpClient()));
        mPresenter = new WebViewActivityPresenter(dataUserRepository, apiRepositoryImpl);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's own history. Only when no page is left does the
        // presenter decide what to do.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            getPresenter().onBackPressed();
        }
    }

    @Override
    public void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setSubmitButtonVisibility(Boolean isVisible) {
        // The Boolean is unboxed here, so it must not be null.
        mSubmitButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setupWebView() {
        mWebView.setListener(this, new ExtendedWebViewListener() {
            @Override
            public void telUrlLoading(String telUrl) {
                // tel: and mailto: links are handed to the dialer and mail apps rather than loaded
                // in the web view.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUrl));
                startActivity(intent);
            }

            @Override
            public void mailToUrlLoading(String mailToUrl) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailToUrl));
                startActivity(intent);
            }

            @Override
            public void onError() {
                // A load error shows a toast only when the device is offline. Other errors show
                // nothing.
                if (!isInternetConnected()) {
                    toastLong(R.string.error_internet);
                }
            }

            @Override
            public void onProgressChanged(int progress) {
                // For example, progress 45 shows the bar at 45, while 100 hides it. INVISIBLE
                // keeps its layout space, so the page does not shift.
                if (progress != 100) {
                    mLoadingProgressBar.setVisibility(View.VISIBLE);
                } else {
                    mLoadingProgressBar.setVisibility(View.INVISIBLE);
                }
                mLoadingProgressBar.setProgress(progress);
            }
        });
        // The URL goes to the presenter only after the listener is set, so the first load already
        // reports progress.
        getPresenter().setFileUrl(mPageUtl);
    }

    @Override
    public void onDataLoaded(String html) {
        // Loads the presenter's HTML as a text/html string in UTF-8, instead of navigating to the
        // URL.
        mWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    @NonNull
    @Override
    protected WebViewActivityRouter createRouter() {
        return new WebViewActivityRouter(this);
    }

    @NonNull
    @Override
    protected WebViewActivityPresenter getPresenter() {
        return mPresenter;
    }

    @OnClick(R.id.submitButton)
    public void viewOnClick(View v) {
        // The id check is kept because only submitButton is bound to this handler.
        if (v.getId() == R.id.submitButton) {
            getPresenter().submitButtonClicked();
        }
    }
}
