package ru.brivinor.auto.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;

import ru.brivinor.auto.R;
import ru.brivinor.auto.banners.AdsManagerImpl;
import ru.brivinor.auto.phone_managers.AppStateManagerUtil;
import ru.brivinor.auto.server.facebook.FacebookManager;
import ru.brivinor.auto.ui.menu.MenuFragment;

/**
 * The launcher: hosts the menu, owns the Play Games client and the menu's FacebookManager, and
 * hands activity results on to them and to billing.
 */
public class StartActivity extends FragmentActivity {

    public FacebookManager facebookManager;
    private GoogleApiClient mApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApiClient = new GoogleApiClient.Builder(this).build();
        AppStateManagerUtil.init(this);
        facebookManager = new FacebookManager();
        facebookManager.init(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MenuFragment(), MenuFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mApiClient.connect();
    }

    @Override
    protected void onStop() {
        mApiClient.disconnect();
        super.onStop();
    }

    public GoogleApiClient getApiClient() {
        return mApiClient;
    }

    public void showRateDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.link_google_play_full)))))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        facebookManager.onActivityResult(requestCode, resultCode, data);
        MenuFragment menu = (MenuFragment) getSupportFragmentManager().findFragmentByTag(MenuFragment.TAG);
        if (menu != null && menu.billingManager != null) {
            menu.billingManager.handleActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == MenuFragment.REQUEST_CODE_SHOW_ADS) {
            new AdsManagerImpl(this).showFullScreenAd();
        }
    }
}
