package ru.brivinor.auto.ui.webview;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ru.brivinor.auto.R;
import ru.brivinor.auto.ui.webview.repositories.ApiRepositoryImpl;
import ru.brivinor.auto.ui.webview.repositories.DataUserRepositoryImpl;

/**
 * Loads the page and keeps whether the user accepted it.
 */
public class WebViewActivityPresenter
        extends BaseAppActivity.Presenter<WebViewActivityView, WebViewActivityRouter> {
    private final DataUserRepositoryImpl mDataUserRepository;
    private final ApiRepositoryImpl mApiRepository;

    public WebViewActivityPresenter(DataUserRepositoryImpl dataUserRepository, ApiRepositoryImpl apiRepository) {
        mDataUserRepository = dataUserRepository;
        mApiRepository = apiRepository;
    }

    public void setFileUrl(String url) {
        view.setSubmitButtonVisibility(!mDataUserRepository.isPolicyAccepted());
        mApiRepository.getPage(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        view.onDataLoaded(response.body().string());
                        return;
                    }
                } catch (IOException ignored) {
                    // Falls through to the error below.
                }
                view.toastLong(R.string.error_internet);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.toastLong(R.string.error_internet);
            }
        });
    }

    public void submitButtonClicked() {
        mDataUserRepository.setPolicyAccepted(true);
        view.setSubmitButtonVisibility(false);
        router.close();
    }

    public void onBackPressed() {
        view.superOnBackPressed();
    }
}
