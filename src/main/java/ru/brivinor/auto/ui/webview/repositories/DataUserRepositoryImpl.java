package ru.brivinor.auto.ui.webview.repositories;

public class DataUserRepositoryImpl {
    private static final String KEY_POLICY_ACCEPTED = "policy_accepted";
    private final AppSettings mAppSettings;

    public DataUserRepositoryImpl(AppSettings appSettings) {
        mAppSettings = appSettings;
    }

    public boolean isPolicyAccepted() {
        return Boolean.TRUE.equals(mAppSettings.get(KEY_POLICY_ACCEPTED, Boolean.class));
    }

    public void setPolicyAccepted(boolean accepted) {
        mAppSettings.put(KEY_POLICY_ACCEPTED, accepted);
    }
}
