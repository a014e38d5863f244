package ru.brivinor.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.facebook.share.widget.ShareDialog;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.brivinor.auto.phone_managers.SharedPreferencesManager;
import ru.brivinor.auto.server.billing.G;
import ru.brivinor.auto.ui.dialogs.DialogFBCoins;
import ru.brivinor.auto.ui.dialogs.DialogPaymentCoins;
import ru.brivinor.auto.ui.dialogs.DialogVKCoins;

public class CoinsTest extends AppTest {

    /**
     * Opens the buy-coins dialog from the menu, then looks the row up in the newest dialog,
     * because the rows belong to the dialog and not to the activity's layout.
     */
    private void openCoinsDialogAndTap(int row) {
        click(R.id.imBtnBuyCoins_SM);
        click(ShadowDialog.getLatestDialog().findViewById(row));
    }

    @Test
    public void aPackCreditsItsCoinsOnlyOncePlayReportsItPurchased() {
        startMenu();
        // The balance is read first so that every later assertion checks only the change and not
        // whatever the menu credited at start.
        int coins = coins();
        openCoinsDialogAndTap(R.id.rlContainer750_DGC);
        // Play's billing service is not here: the purchase stays unpaid.
        assertEquals(coins, coins());

        // As Play answers a paid purchase.
        menu.billingManager.onProductPurchased(G.getProductIdCoins(750), null);
        // A single purchase callback must add exactly 750: for example, 100 before gives 850
        // after, not 1600.
        assertEquals(coins + 750, coins());
        // Besides the stored balance, the menu's coin label must be redrawn with the new total
        // through R.string.coins.
        assertEquals(activity.getString(R.string.coins, coins + 750), shownCoins());
    }

    @Test
    public void removingAdsTurnsThemOffOncePurchased() {
        startMenu();
        click(R.id.tvBtnOffBanners_SM);
        // The tap alone only starts the purchase; the ads flag stays off until Play reports the
        // product bought.
        assertFalse(SharedPreferencesManager.getADSState(activity));

        menu.billingManager.onProductPurchased(G.getAds(), null);
        assertTrue(SharedPreferencesManager.getADSState(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.tvBtnOffBanners_SM).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.flBannerLayout)).getChildCount());
        // After a game returns RESULT_OK the menu normally opens its full-screen ad (see
        // GameTest), so an unchanged dialog count proves no ad was shown.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(R.id.btnStartGame_SM);
        ShadowActivity.IntentForResult game = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(game.intent, Activity.RESULT_OK, null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void freeCoinsComeFromYandexThenAppLovinAndNoFillClosesTheProgress() {
        startMenu();
        int coins = coins();
        openCoinsDialogAndTap(R.id.rlContainerFree_DGC);
        // The first network fills, so the reward is RewardedAd.REWARD_AMOUNT; coins += keeps a
        // running expected total for the later steps.
        assertEquals(coins += RewardedAd.REWARD_AMOUNT, coins());

        RewardedAd.noFill = true;
        AppLovinIncentivizedInterstitial.rewardAmount = "2.5";
        openCoinsDialogAndTap(R.id.rlContainerFree_DGC);
        // AppLovin sends "2.5" as a string and exactly 2 coins arrive, so the amount is read as a
        // number and its fraction dropped.
        assertEquals(coins += 2, coins());
        // Whichever network pays, the progress dialog must be closed afterwards.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AppLovinIncentivizedInterstitial.noFill = true;
        openCoinsDialogAndTap(R.id.rlContainerFree_DGC);
        assertEquals(coins, coins());
        // With both networks failing, nothing is credited and the progress dialog still does not
        // stay open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tapjoyRewardsReachTheScore() {
        startMenu();
        int coins = coins();
        new DialogPaymentCoins(activity, menu.billingManager).showTapjoy(DialogPaymentCoins.TAPJOY_PLACEMENT_PAUSE);
        // Runs the work that showTapjoy posted before the balance is queried.
        idle();
        // A one-element array lets the anonymous listener write a value that the test reads
        // afterwards; a plain local would have to be final.
        final int[] balance = new int[1];
        // The assertion below reads balance[0] right after this call, so it relies on the listener
        // being answered before getCurrencyBalance returns.
        Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
            @Override
            public void onGetCurrencyBalanceResponse(String currencyName, int amount) {
                balance[0] = amount;
            }

            @Override
            public void onGetCurrencyBalanceResponseFailure(String error) {
            }
        });
        // The earned amount, then the balance after the video.
        assertEquals(coins + TJPlacement.REWARD_AMOUNT + balance[0], coins());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void facebookShareCreditsCoinsOnSuccessOnly() {
        startMenu();
        int coins = coins();
        // The share is cancelled once and then succeeds. The single FACEBOOK_COINS expected at the
        // end means a cancel pays nothing and a success pays once.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            click(R.id.imBtnFacebook_SM);
            yes();
            ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(ShareDialog.ACTION_SHARE, share.intent.getAction());
            shadowOf(activity).receiveResult(share.intent, result, null);
        }
        assertEquals(coins + DialogFBCoins.FACEBOOK_COINS, coins());
    }

    @Test
    public void vkGroupOpensAndCreditsCoins() {
        startMenu();
        int coins = coins();
        click(R.id.imBtnVk_SM);
        yes();
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.link_vk_group), group.getDataString());
        // The coins are credited as soon as the group page is opened, with no result to wait for.
        assertEquals(coins + DialogVKCoins.VK_COINS, coins());
    }
}
