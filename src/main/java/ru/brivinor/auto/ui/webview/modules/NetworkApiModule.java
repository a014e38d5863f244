package ru.brivinor.auto.ui.webview.modules;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.brivinor.auto.ui.webview.repositories.ApiRepositoryImpl;
import ru.brivinor.auto.ui.webview.repositories.ApiService;

public class NetworkApiModule {
    // Pages are fetched by their full URL, so this base is never called.
    private static final String BASE_URL = "https://brivinor.example/";

    public ApiService providesPerformanceService(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    public ApiRepositoryImpl providesApiRepositoryImpl(ApiService apiService) {
        return new ApiRepositoryImpl(apiService);
    }
}
