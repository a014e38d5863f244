package ru.brivinor.auto;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.facebook.AccessToken;
import com.tapjoy.TJPlacement;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.brivinor.auto.phone_managers.SharedPreferencesManager;
import ru.brivinor.auto.ui.StartActivity;
import ru.brivinor.auto.ui.menu.MenuFragment;

/**
 * Starts the app from its launcher, as Android does, and taps through it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StartActivity activity;
    protected MenuFragment menu;

    @Before
    public void resetStandIns() {
        // Stand-ins keep static state across tests in one sandbox.
        AccessToken.setCurrentAccessToken(null);
        RewardedAd.noFill = false;
        AppLovinIncentivizedInterstitial.noFill = false;
        AppLovinIncentivizedInterstitial.rewardAmount = "10";
        TJPlacement.noFill = false;
    }

    protected void startMenu() {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentByTag(MenuFragment.TAG);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        // Lets ButterKnife's debouncing listener enable clicks again.
        idle();
    }

    protected void click(int id) {
        click(activity.findViewById(id));
    }

    protected static void answerLatestAlert(int button) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    protected static void yes() {
        answerLatestAlert(DialogInterface.BUTTON_POSITIVE);
    }

    protected int coins() {
        return SharedPreferencesManager.getScore(activity);
    }

    protected String shownCoins() {
        return ((TextView) activity.findViewById(R.id.tvCoins_SM)).getText().toString();
    }
}
