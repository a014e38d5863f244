package ru.brivinor.auto.ui.dialogs;

import android.app.AlertDialog;

import ru.brivinor.auto.R;
import ru.brivinor.auto.ui.StartActivity;
import ru.brivinor.auto.ui.menu.MenuFragment;

/**
 * Offers coins for sharing the app on Facebook; only a share that went through credits them.
 */
public class DialogFBCoins {
    public static final int FACEBOOK_COINS = 100;

    public void show(final StartActivity activity, final MenuFragment fragment) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.fb_coins, FACEBOOK_COINS))
                .setPositiveButton(R.string.yes, (dialog, which) -> activity.facebookManager.share(success -> {
                    if (success) {
                        fragment.billingManager.changeScore(FACEBOOK_COINS);
                    }
                }))
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
