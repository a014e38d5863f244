package ru.brivinor.auto.phone_managers;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's saved state: coins (score), quiz progress, whether ads were bought off, and the day
 * of the last run.
 */
public abstract class SharedPreferencesManager {
    private static final String PREFS_NAME = "auto_settings";
    private static final String KEY_SCORE = "score";
    private static final String KEY_PROGRESS = "progress";
    private static final String KEY_ADS_OFF = "ads_off";
    private static final String KEY_LAST_RUN_DAY = "last_run_day";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True on the day's first call only: the day is saved as it is checked.
     */
    public static boolean isFirstRun(Context context) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(prefs(context).getString(KEY_LAST_RUN_DAY, null))) {
            return false;
        }
        prefs(context).edit().putString(KEY_LAST_RUN_DAY, today).apply();
        return true;
    }

    /**
     * True once ads were bought off.
     */
    public static boolean getADSState(Context context) {
        return prefs(context).getBoolean(KEY_ADS_OFF, false);
    }

    public static void setADSState(Context context, boolean adsOff) {
        prefs(context).edit().putBoolean(KEY_ADS_OFF, adsOff).apply();
    }

    public static int getScore(Context context) {
        return prefs(context).getInt(KEY_SCORE, 0);
    }

    public static void addScore(Context context, int amount) {
        prefs(context).edit().putInt(KEY_SCORE, getScore(context) + amount).apply();
    }

    public static int getProgress(Context context) {
        return prefs(context).getInt(KEY_PROGRESS, 0);
    }

    public static void setProgress(Context context, int progress) {
        prefs(context).edit().putInt(KEY_PROGRESS, progress).apply();
    }
}
