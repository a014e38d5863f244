package ru.brivinor.auto.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import ru.brivinor.auto.R;
import ru.brivinor.auto.phone_managers.SharedPreferencesManager;

public abstract class DialogEveryDayCoins {
    public static final int EVERY_DAY_COINS = 50;

    /**
     * Credits the daily bonus to the saved coins and says so.
     */
    public static void show(Activity activity) {
        SharedPreferencesManager.addScore(activity, EVERY_DAY_COINS);
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.every_day_coins, EVERY_DAY_COINS))
                .setPositiveButton(R.string.success, null)
                .show();
    }

    public static void showInfo(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.info_coins)
                .setPositiveButton(R.string.success, null)
                .show();
    }
}
