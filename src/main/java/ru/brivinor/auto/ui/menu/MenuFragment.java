/*
 * Runs the main menu screen. onCreateView inflates the menu layout, passes it and the coins
 * billing manager to an ActionMenuWorker, sets fonts and click listeners, and shows the daily
 * coins dialog on first run. Most button clicks go through onClick, which switches on the view id
 * to start the offline game, open the leaderboard, show the payment or info dialogs, or open
 * links. Ads are created in onViewCreated after view binding, and then follow the fragment's
 * onResume, onPause and onDestroyView. The billing manager lives until onDestroy. mActivity is set
 * in onAttach, so the host must be a StartActivity before any view is built.
 */
package ru.brivinor.auto.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.games.Games;

import ru.brivinor.auto.R;
import ru.brivinor.auto.banners.AdsManager;
import ru.brivinor.auto.banners.AdsManagerImpl;
import ru.brivinor.auto.phone_managers.AppStateManagerUtil;
import ru.brivinor.auto.phone_managers.FontManager;
import ru.brivinor.auto.phone_managers.SharedPreferencesManager;
import ru.brivinor.auto.server.billing.BillingCoinsManager;
import ru.brivinor.auto.ui.StartActivity;
import ru.brivinor.auto.ui.dialogs.DialogEveryDayCoins;
import ru.brivinor.auto.ui.dialogs.DialogFBCoins;
import ru.brivinor.auto.ui.dialogs.DialogPaymentCoins;
import ru.brivinor.auto.ui.dialogs.DialogVKCoins;
import ru.brivinor.auto.ui.game_offline.GameActivity;
import ru.brivinor.auto.ui.webview.WebViewActivityStarter;

public class MenuFragment extends Fragment implements View.OnClickListener {

    public final static String TAG = MenuFragment.class.getSimpleName();
    /**
     * Request code used when the host activity starts GameActivity, so the result goes to the
     * activity's onActivityResult, not to this fragment's.
     */
    public final static int REQUEST_CODE_SHOW_ADS = 103;

    public final static int VIEW_LAYOUT = R.layout.screen_menu;

    /**
     * Created lazily in onCreateView and kept across view recreation. It is released only in
     * onDestroy.
     */
    public BillingCoinsManager billingManager;
    public ActionMenuWorker menuWorker;

    private AdsManager mAdsManager;

    @BindView(R.id.flBannerLayout)
    FrameLayout mBannerContainer;
    @BindView(R.id.other_games_text_view)
    TextView mOtherGamesTextView;

    public StartActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        this.mActivity = (StartActivity) activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against the
        // container.
        View v = inflater.inflate(VIEW_LAYOUT, null, false);

        // The null check keeps one billing manager per fragment instance, even when the view is
        // rebuilt.
        if (this.billingManager == null) {
            this.billingManager = new BillingCoinsManager(this.mActivity, this);
        }

        // A new worker is made for every view, because it is registered against this freshly
        // inflated view.
        this.menuWorker = new ActionMenuWorker();
        this.menuWorker.registerMenu(this, v, billingManager);
        initializeUI(v);

        if (SharedPreferencesManager.isFirstRun(this.mActivity.getApplicationContext())) {
            DialogEveryDayCoins.show(this.mActivity);
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound fields such as mBannerContainer are only set here, so they are still null during
        // onCreateView.
        ButterKnife.bind(this, view);
        mAdsManager = new AdsManagerImpl(mActivity);
        // The full-screen ad is requested every time the view is created, not only once per
        // fragment.
        mAdsManager.showFullScreenAd();
        mAdsManager.showBanner(mBannerContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdsManager is set in onViewCreated, which the framework runs before onResume.
        mAdsManager.onResume();

        // Refreshes the shown score whenever the menu returns to the front, for example after a
        // game ends.
        if (this.menuWorker != null) {
            this.menuWorker.updateScore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdsManager.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.billingManager.OnDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdsManager.onPause();
    }

    private void initializeUI(View view) {
        FontManager.initializeFont(view.findViewById(R.id.btnStartGame_SM));
        FontManager.initializeFont(view.findViewById(R.id.btnStartOnlineGame_SM));
        FontManager.initializeFont(view.findViewById(R.id.tvBtnOffBanners_SM));

        view.findViewById(R.id.btnStartGame_SM).setOnClickListener(this);
        view.findViewById(R.id.btnStartOnlineGame_SM).setOnClickListener(this);
        view.findViewById(R.id.imBtnLeaderboard_SM).setOnClickListener(this);
        view.findViewById(R.id.imBtnBuyCoins_SM).setOnClickListener(this);


        // The remove-ads button is clickable only while the stored ads state is false. Once it is
        // true, the button is disabled and GONE, so it takes no space.
        if (!SharedPreferencesManager.getADSState(this.mActivity.getApplicationContext())) {
            view.findViewById(R.id.tvBtnOffBanners_SM).setOnClickListener(this);
            view.findViewById(R.id.tvBtnOffBanners_SM).setEnabled(true);
            view.findViewById(R.id.tvBtnOffBanners_SM).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tvBtnOffBanners_SM).setEnabled(false);
            view.findViewById(R.id.tvBtnOffBanners_SM).setVisibility(View.GONE);
        }

        view.findViewById(R.id.tviOSGames_SM).setOnClickListener(this);

        view.findViewById(R.id.imBtnInformation_SM).setOnClickListener(this);

    }

    @OnClick(R.id.tviOSGames_SM)
    public void tviOSGames_SMOnClick(View v) {
        String url = "http://game-studio.example";
        showIntentBrowser(url);
    }

    @OnClick(R.id.imBtnVk_SM)
    public void imBtnVk_SMOnClick(View v) {
        DialogVKCoins dialogVKCoins = new DialogVKCoins();
        dialogVKCoins.show(this.mActivity, this);
    }

    @OnClick(R.id.imBtnFacebook_SM)
    public void imBtnFacebook_SMOnClick(View v) {
        DialogFBCoins dialogFBCoins = new DialogFBCoins();
        dialogFBCoins.show(this.mActivity, this);
    }

    /**
     * This method serves two roles. It is the plain OnClickListener for the buttons wired in
     * initializeUI, and it is the binding target for privacyPolicy and other_games_text_view.
     */
    @OnClick({R.id.privacyPolicy, R.id.other_games_text_view})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.privacyPolicy:
                openPrivacyPolicy();
                break;

            case R.id.btnStartGame_SM:
                showOfflineGame();
                break;

            case R.id.btnStartOnlineGame_SM:
                mActivity.showRateDialog();
                break;

            case R.id.imBtnBuyCoins_SM:
                new DialogPaymentCoins(this.mActivity, this.billingManager).show();
                break;

            case R.id.imBtnLeaderboard_SM:
                // The online progress state is updated before the leaderboard opens.
                AppStateManagerUtil.updateOnlineProgressAppState();
                try {
                    // With no API client nothing happens. Any exception thrown while building or
                    // starting the intent only shows a toast.
                    if (mActivity.getApiClient() != null) {
                        Intent intent = Games.Leaderboards.getLeaderboardIntent(mActivity.getApiClient(),
                                mActivity.getString(R.string.leaderboard_key));
                        // Started through the fragment, so the result for request code 667 comes
                        // back to this fragment.
                        startActivityForResult(intent, 667);
                    }
                } catch (Exception ex) {
                    Toast.makeText(this.mActivity, getString(R.string.no_connect_leaderboard), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tvBtnOffBanners_SM:
                billingManager.removeAds();
                break;

            case R.id.imBtnInformation_SM:
                DialogEveryDayCoins.showInfo(this.mActivity);
                break;

            case R.id.other_games_text_view:
                showIntentBrowser(getString(R.string.more_games_link));
                break;

            default:
                break;

        }

    }

    public void openPrivacyPolicy() {
        // Uses getActivity() rather than mActivity, but both refer to the same host while
        // attached.
        WebViewActivityStarter.start(getActivity(), "Privacy Policy", getString(R.string.link_privacy_policy));
    }

    private void showIntentBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void showOfflineGame(){
        mActivity.startActivityForResult(new Intent(mActivity, GameActivity.class),
                REQUEST_CODE_SHOW_ADS);
        // The slide animation applies to the transition that was just started.
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

}
