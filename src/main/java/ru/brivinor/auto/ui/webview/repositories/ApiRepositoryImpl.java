package ru.brivinor.auto.ui.webview.repositories;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class ApiRepositoryImpl {
    private final ApiService mApiService;

    public ApiRepositoryImpl(ApiService apiService) {
        mApiService = apiService;
    }

    public Call<ResponseBody> getPage(String url) {
        return mApiService.getPage(url);
    }
}
