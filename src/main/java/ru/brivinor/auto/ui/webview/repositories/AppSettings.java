package ru.brivinor.auto.ui.webview.repositories;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Settings kept as JSON strings in SharedPreferences.
 */
public class AppSettings {
    private final Gson mGson;
    private final SharedPreferences mSharedPreferences;

    public AppSettings(Gson gson, SharedPreferences sharedPreferences) {
        mGson = gson;
        mSharedPreferences = sharedPreferences;
    }

    public <T> T get(String key, Class<T> type) {
        return mGson.fromJson(mSharedPreferences.getString(key, null), type);
    }

    public void put(String key, Object value) {
        mSharedPreferences.edit().putString(key, mGson.toJson(value)).apply();
    }
}
