package ru.brivinor.auto.phone_managers;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import ru.brivinor.auto.R;
import ru.brivinor.auto.ui.StartActivity;

/**
 * Sends the player's progress (the saved coins) to the online leaderboard through the Play Games
 * client of the running StartActivity.
 */
public abstract class AppStateManagerUtil {
    private static StartActivity sActivity;

    public static void init(StartActivity activity) {
        sActivity = activity;
    }

    /**
     * Does nothing while the client is missing or not connected.
     */
    public static void updateOnlineProgressAppState() {
        GoogleApiClient client = sActivity == null ? null : sActivity.getApiClient();
        if (client != null && client.isConnected()) {
            Games.Leaderboards.submitScore(client, sActivity.getString(R.string.leaderboard_key),
                    SharedPreferencesManager.getScore(sActivity));
        }
    }
}
