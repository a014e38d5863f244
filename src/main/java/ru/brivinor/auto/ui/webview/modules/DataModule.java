package ru.brivinor.auto.ui.webview.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import ru.brivinor.auto.ui.webview.repositories.AppSettings;

public class DataModule {
    public AppSettings providesAppSettings(Gson gson, SharedPreferences sharedPreferences) {
        return new AppSettings(gson, sharedPreferences);
    }
}
