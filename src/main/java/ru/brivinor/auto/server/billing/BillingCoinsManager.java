package ru.brivinor.auto.server.billing;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import ru.brivinor.auto.R;
import ru.brivinor.auto.phone_managers.SharedPreferencesManager;
import ru.brivinor.auto.ui.StartActivity;
import ru.brivinor.auto.ui.menu.MenuFragment;

/**
 * Coin packs and ad removal through Google Play billing, and the coin balance itself.
 */
public class BillingCoinsManager implements BillingProcessor.IBillingHandler {
    private final StartActivity mActivity;
    private final MenuFragment mFragment;
    private final BillingProcessor mBillingProcessor;

    public BillingCoinsManager(StartActivity activity, MenuFragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        mBillingProcessor = new BillingProcessor(activity,
                activity.getString(R.string.billing_license_key), this);
    }

    public void BuyCoins(int count) {
        mBillingProcessor.purchase(mActivity, G.getProductIdCoins(count));
    }

    public void removeAds() {
        mBillingProcessor.purchase(mActivity, G.getAds());
    }

    public void changeScore(int amount) {
        SharedPreferencesManager.addScore(mActivity, amount);
        mFragment.menuWorker.updateScore();
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return mBillingProcessor.handleActivityResult(requestCode, resultCode, data);
    }

    public void OnDestroy() {
        mBillingProcessor.release();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        if (G.getAds().equals(productId)) {
            turnAdsOff();
        } else {
            // A pack id names its coin count, e.g. "ru.brivinor.ussrprice.300coins". Packs are
            // consumed so that they can be bought again.
            mBillingProcessor.consumePurchase(productId);
            changeScore(Integer.parseInt(productId.replaceAll("\\D", "")));
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        if (mBillingProcessor.isPurchased(G.getAds())) {
            turnAdsOff();
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }

    private void turnAdsOff() {
        SharedPreferencesManager.setADSState(mActivity, true);
        View menu = mFragment.getView();
        if (menu != null) {
            menu.findViewById(R.id.tvBtnOffBanners_SM).setVisibility(View.GONE);
            ((ViewGroup) menu.findViewById(R.id.flBannerLayout)).removeAllViews();
        }
    }
}
