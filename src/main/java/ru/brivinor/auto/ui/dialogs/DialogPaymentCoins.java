/*
 * Shows a coin-shop dialog with four paid packs and a free option, and credits coins earned from
 * rewarded video ads. A pack click closes the dialog and passes the pack's coin count to
 * BillingCoinsManager.BuyCoins. The free option loads a Yandex rewarded ad and falls back to an
 * AppLovin one when the Yandex ad cannot load or show. showTapjoy is a separate entry point that
 * connects to Tapjoy, requests a placement and registers currency and video listeners. Every
 * reward path ends in changeScore, and all ad paths share one progress-dialog field that is shown
 * while loading and hidden on each result.
 */
package ru.brivinor.auto.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.Tapjoy;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.util.Hashtable;
import java.util.Map;

import ru.brivinor.auto.R;
import ru.brivinor.auto.server.billing.BillingCoinsManager;

public class DialogPaymentCoins {
    /**
     * Tapjoy placement names; showTapjoy accepts any placement name as its argument.
     */
    public final static String TAPJOY_PLACEMENT_PAUSE = "Pause";
    public final static String TAPJOY_PLACEMENT_VIRTUAL_GOOD_PURCHASED = "Virtual Good Purchased";

    private Dialog dialogCoins;
    /**
     * Null when no progress dialog is open; showProgressDialog and hideProgressDialog keep at most
     * one open.
     */
    private Dialog progressDialog;
    private Activity mActivity;
    private BillingCoinsManager mBillingCoinsManager;

    public DialogPaymentCoins(Activity activity, final BillingCoinsManager billingManager) {
        this.mActivity = activity;
        this.mBillingCoinsManager = billingManager;

        dialogCoins = new Dialog(mActivity);
        dialogCoins.getWindow();
        // Window features must be requested before setContentView, so this order is required.
        dialogCoins.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        dialogCoins.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogCoins.setContentView(R.layout.dialog_get_coins);
        dialogCoins.setCancelable(true);

        dialogCoins.findViewById(R.id.imCloseCoinsPay_DGC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCoins.dismiss();
            }
        });

        // Each pack closes the shop before BuyCoins starts, so the purchase flow does not open
        // over it; the number passed is the pack's coin count.
        dialogCoins.findViewById(R.id.rlContainer300_DGC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCoins.dismiss();
                billingManager.BuyCoins(300);
            }
        });

        dialogCoins.findViewById(R.id.rlContainer750_DGC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCoins.dismiss();
                billingManager.BuyCoins(750);
            }
        });

        dialogCoins.findViewById(R.id.rlContainer1800_DGC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCoins.dismiss();
                billingManager.BuyCoins(1800);
            }
        });

        dialogCoins.findViewById(R.id.rlContainer3000_DGC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCoins.dismiss();
                billingManager.BuyCoins(3000);
            }
        });

        // The free option closes the shop and starts the rewarded-ad chain, which begins with
        // Yandex.
        dialogCoins.findViewById(R.id.rlContainerFree_DGC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCoins.dismiss();
                showYandexRewardedVideo();
            }
        });
    }

    private void showYandexRewardedVideo() {
        // A new ad object is made on each call, so every free click loads a fresh ad.
        final RewardedAd yandexRewardedAd = new RewardedAd(mActivity);
        yandexRewardedAd.setBlockId(mActivity.getString(R.string.yandex_rewarded_id));

        yandexRewardedAd.setRewardedAdEventListener(new RewardedAdEventListener.SimpleRewardedAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Even after the load callback, the ad is shown only if it reports itself loaded;
                // the progress dialog is hidden first so it does not cover the ad.
                if (yandexRewardedAd.isLoaded())
                {
                    hideProgressDialog();
                    yandexRewardedAd.show();
                }
                else
                {
                    // Fall back to AppLovin when the Yandex ad cannot be shown
                    showAppLovinRewardedVideo();
                }
            }

            @Override
            public void onRewarded(@NonNull Reward reward) {
                // Credits the amount carried by the Yandex reward itself.
                mBillingCoinsManager.changeScore(reward.getAmount());
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                Log.e("Yandex Rewarded Ad", adRequestError.toString());
                // The progress dialog stays open here; the AppLovin path hides it when it gets its
                // own result.
                showAppLovinRewardedVideo();
            }

            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                // The progress dialog was normally hidden already before show, in which case this
                // call does nothing.
                hideProgressDialog();
            }
        });

        // The progress dialog opens before loading so that each load callback has one to hide.
        showProgressDialog();
        yandexRewardedAd.loadAd(AdRequest.builder().build());
    }

    private void showAppLovinRewardedVideo() {
        // Reached only as a fallback from the Yandex path, with that path's progress dialog still
        // open; both preload callbacks hide it.
        final AppLovinIncentivizedInterstitial appLovinRewardedAd = AppLovinIncentivizedInterstitial.create(mActivity);
        appLovinRewardedAd.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                hideProgressDialog();
                // If the received ad is not ready, the progress dialog is closed and nothing is
                // shown or credited.
                if (appLovinRewardedAd.isAdReadyToDisplay())
                {
                    appLovinRewardedAd.show(mActivity, new AppLovinAdRewardListener() {
                        @Override
                        public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
                            // The reward map must hold "amount" as a numeric string; it is parsed
                            // as a double and truncated, so "25" and "25.9" both credit 25.
                            double amount = Double.parseDouble((String) map.get("amount"));
                            mBillingCoinsManager.changeScore((int) amount);
                        }

                        // The remaining outcomes credit nothing.
                        @Override
                        public void userOverQuota(AppLovinAd appLovinAd, Map map) {

                        }

                        @Override
                        public void userRewardRejected(AppLovinAd appLovinAd, Map map) {

                        }

                        @Override
                        public void validationRequestFailed(AppLovinAd appLovinAd, int i) {

                        }

                        @Override
                        public void userDeclinedToViewAd(AppLovinAd ad) {

                        }
                    });
                }
            }

            @Override
            public void failedToReceiveAd(int i) {
                Log.e("AppLovin", "failedToReceiveAd = " + i);
                hideProgressDialog();
            }
        });
    }

    /**
     * Credits exactly the amount Tapjoy reports as newly earned; it is registered only after a
     * successful connect in showTapjoy.
     */
    private final TJEarnedCurrencyListener tjEarnedCurrencyListener = new TJEarnedCurrencyListener() {
        @Override
        public void onEarnedCurrency(String currencyName, int amount) {
            mBillingCoinsManager.changeScore(amount);
        }
    };

    private final TJVideoListener tjVideoListener = new TJVideoListener() {
        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoError(int i) {

        }

        @Override
        public void onVideoComplete() {
            // Credits the whole balance Tapjoy returns, not a difference: a balance of 40 passes
            // 40 to changeScore. A failed balance query credits nothing.
            Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
                @Override
                public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
                    mBillingCoinsManager.changeScore(balance);
                }

                @Override
                public void onGetCurrencyBalanceResponseFailure(String error) {

                }
            });
        }
    };

    private final TJPlacementListener tjPlacementListener = new TJPlacementListener() {
        @Override
        public void onRequestSuccess(TJPlacement tjPlacement) {
            // Both a successful request and content becoming ready hide the progress dialog and
            // show the placement content.
            hideProgressDialog();
            tjPlacement.showContent();
        }

        @Override
        public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
            hideProgressDialog();
        }

        @Override
        public void onContentReady(TJPlacement tjPlacement) {
            hideProgressDialog();
            tjPlacement.showContent();
        }

        @Override
        public void onContentShow(TJPlacement tjPlacement) {

        }

        @Override
        public void onContentDismiss(TJPlacement tjPlacement) {

        }

        @Override
        public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

        }

        @Override
        public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

        }
    };
    public void show() {
        dialogCoins.show();
    }

    /**
     * Not cancelable, so only hideProgressDialog closes it.
     */
    private Dialog createProgressDialog() {
        Dialog dialog;

        dialog = new Dialog(mActivity);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_progress);
        ((TextView) dialog.findViewById(R.id.tvMessage_DP)).setText(mActivity.getString(R.string.loading));
        dialog.setCancelable(false);

        return dialog;
    }

    private void showProgressDialog() {
        // Any open progress dialog is closed first, so repeated loads never stack two dialogs.
        hideProgressDialog();

        progressDialog = createProgressDialog();
        progressDialog.show();
    }

    /**
     * Clearing the field means only the first call closes a dialog; later calls do nothing.
     */
    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showTapjoy(final String tapjoyPlacement) {

        try {
            // Progress is shown before connecting and hidden in onConnectFailure or in the
            // placement listener's callbacks.
            showProgressDialog();

            Hashtable<String, String> connectFlags = new Hashtable<String, String>();
            connectFlags.put("TJC_OPTION_DISABLE_PERSISTENT_IDS", "true");

            // The GCM sender id comes from a string resource and is set before connect.
            Tapjoy.setGcmSender(mActivity.getString(R.string.tapjoy_number));
            Tapjoy.connect(mActivity, mActivity.getString(R.string.tapjoy_sdk_key), connectFlags, new TJConnectListener() {
                @Override
                public void onConnectSuccess() {

                    // The placement is created only after a successful connect and reports to
                    // tjPlacementListener, which shows the content once it is available.
                    TJPlacement placement = new TJPlacement(mActivity, tapjoyPlacement, tjPlacementListener);

                    placement.requestContent();

                    Tapjoy.setPushNotificationDisabled(false);

                    // The currency and video listeners are set on Tapjoy itself on each successful
                    // connect and point at this instance's listeners.
                    Tapjoy.setEarnedCurrencyListener(tjEarnedCurrencyListener);

                    Tapjoy.setVideoListener(tjVideoListener);
                }

                @Override
                public void onConnectFailure() {
                    hideProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
