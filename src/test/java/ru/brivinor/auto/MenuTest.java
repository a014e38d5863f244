/*
 * Robolectric tests of what the menu shows on start and what its buttons do. On a fresh start, the
 * tests check the coin label, the banner, the ads-off button, the full-screen ad and the daily
 * bonus. A second start in the same test shows that the bonus is not given twice. The other tests
 * cover the state after ads were bought, the leaderboard when connected and disconnected, the rate
 * dialog, and the outside links.
 */
package ru.brivinor.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.brivinor.auto.phone_managers.SharedPreferencesManager;
import ru.brivinor.auto.ui.dialogs.DialogEveryDayCoins;

public class MenuTest extends AppTest {

    @Test
    public void startShowsCoinsBannerFullScreenAdAndTheDailyBonusOncePerDay() {
        startMenu();
        // A fresh start shows exactly EVERY_DAY_COINS, so the balance starts at zero before the
        // bonus.
        assertEquals(activity.getString(R.string.coins, DialogEveryDayCoins.EVERY_DAY_COINS), shownCoins());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.flBannerLayout)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvBtnOffBanners_SM).getVisibility());
        // The full-screen ad and the daily-coins dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(activity.getString(R.string.every_day_coins, DialogEveryDayCoins.EVERY_DAY_COINS),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Clears the record of shown dialogs so that the second start's dialogs are counted alone.
        ShadowDialog.reset();
        startMenu();
        assertEquals(DialogEveryDayCoins.EVERY_DAY_COINS, coins());
        // The balance stays at one bonus and only the full-screen ad opens, so the daily dialog is
        // not shown again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        click(R.id.imBtnInformation_SM);
        assertEquals(activity.getString(R.string.info_coins),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withAdsBoughtOffNoAdShowsAndTheButtonIsGone() {
        // Setting the flag before start stands in for an earlier purchase.
        SharedPreferencesManager.setADSState(RuntimeEnvironment.getApplication(), true);
        startMenu();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.flBannerLayout)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tvBtnOffBanners_SM).getVisibility());
        // The one remaining dialog is the daily bonus; the full-screen ad is skipped along with
        // the banner.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void leaderboardSubmitsTheScoreAndOpensOrSaysItIsNotConnected() {
        startMenu();
        click(R.id.imBtnLeaderboard_SM);
        // Opening the leaderboard first submits the current balance as a Long under the
        // leaderboard key.
        assertEquals(Long.valueOf(coins()), Games.Leaderboards.scores.get(activity.getString(R.string.leaderboard_key)));
        Intent shown = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Games.Leaderboards.ACTION_SHOW_LEADERBOARD, shown.getAction());

        // Once the API client is disconnected, the button shows a toast and starts nothing.
        activity.getApiClient().disconnect();
        click(R.id.imBtnLeaderboard_SM);
        assertEquals(activity.getString(R.string.no_connect_leaderboard), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void rateOpensTheStoreOnYesOnly() {
        startMenu();
        click(R.id.btnStartOnlineGame_SM);
        // Declining the rate dialog must start no activity; only a yes opens the store page.
        answerLatestAlert(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(R.id.btnStartOnlineGame_SM);
        yes();
        assertBrowserOpened(activity.getString(R.string.link_google_play_full));
    }

    @Test
    public void linksOpenTheirPages() {
        startMenu();
        click(R.id.tviOSGames_SM);
        // This page's address is a fixed URL, not a string resource.
        assertBrowserOpened("http://game-studio.example");
        click(R.id.other_games_text_view);
        assertBrowserOpened(activity.getString(R.string.more_games_link));
    }

    /**
     * Takes the next started activity, so consecutive calls check the links in the order they were
     * opened.
     */
    private void assertBrowserOpened(String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
