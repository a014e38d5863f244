package ru.brivinor.auto.ui.webview;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.widget.Toast;

import activitystarter.ActivityStarter;
import butterknife.ButterKnife;
import by.kolyall.mvpr.common.Layout;

/**
 * Base of the app's MVP screens: fills the starter's args, sets the layout named by @Layout,
 * binds the views and attaches this view and its router to the presenter.
 */
public abstract class BaseAppActivity<P extends BaseAppActivity.Presenter<?, R>, R> extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStarter.fill(this);
        setContentView(getClass().getAnnotation(Layout.class).value());
        ButterKnife.bind(this);
        getPresenter().attach(this, createRouter());
    }

    /**
     * True when a DI container provides the presenter; false when the screen builds it itself.
     */
    protected abstract boolean hasInjection();

    @NonNull
    protected abstract R createRouter();

    @NonNull
    protected abstract P getPresenter();

    protected void showBackButtonOnToolbar(boolean show) {
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(show);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void toastLong(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    public boolean isInternetConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public abstract static class Presenter<V, R> {
        protected V view;
        protected R router;

        @SuppressWarnings("unchecked")
        void attach(Object view, R router) {
            this.view = (V) view;
            this.router = router;
        }
    }
}
