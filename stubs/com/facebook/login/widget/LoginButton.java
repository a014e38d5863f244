// Stand-in for the Facebook SDK 4 (not served).
// A click asks for the sign-in screen; its RESULT_OK answer, carrying EXTRA_TOKEN, makes the
// current AccessToken.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

/**
 * Every answer other than RESULT_OK is taken as a cancel, while the real Facebook SDK reports a
 * failed login through onError.
 */
public class LoginButton extends View {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_TOKEN = "access_token";
    public static final int REQUEST_CODE = 0xface;
    private String mPermissions;

    public LoginButton(Context context) {
        super(context);
        setOnClickListener(v -> ((Activity) getContext()).startActivityForResult(
                new Intent(ACTION_LOGIN).putExtra("permissions", mPermissions), REQUEST_CODE));
    }

    public void setPublishPermissions(String permissions) {
        mPermissions = permissions;
    }

    public void registerCallback(CallbackManager manager, final FacebookCallback<LoginResult> callback) {
        manager.register(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                AccessToken.setCurrentAccessToken(new AccessToken(data.getStringExtra(EXTRA_TOKEN)));
                callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
            } else {
                callback.onCancel();
            }
        });
    }
}
