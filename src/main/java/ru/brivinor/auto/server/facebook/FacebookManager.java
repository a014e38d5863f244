/*
 * Wraps the Facebook SDK for login, logout, link sharing and photo posting. init must run first,
 * because it creates the CallbackManager that the hidden login button and each share dialog
 * register with. The host activity must then pass its results to onActivityResult. A single
 * callback field is shared, so results go to whichever caller set it last. showPostHelp builds an
 * editable preview dialog, and its post button hands the edited text to postHelp, which uploads
 * the asset photo behind a progress dialog.
 */
package ru.brivinor.auto.server.facebook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.IOException;
import java.io.InputStream;

import ru.brivinor.auto.R;
import ru.brivinor.auto.server.DialogProgress;

public class FacebookManager {

    //  region fields
    private IFacebookCallback mIFacebookCallback;
    /**
     * Shared by the login button and every share dialog; their results reach them only through
     * onActivityResult.
     */
    private CallbackManager mCallbackManager;
    /**
     * Never placed in a layout; login clicks it in code so the SDK runs its login flow with the
     * publish permission.
     */
    private LoginButton mFacebookLoginButton;
    private Context mContext;
    //  endregion fields

    //  region initialization

    public void init(Context context) {
        mContext = context;
        // The SDK gets the application context, while mContext itself must be an Activity for
        // sharing and dialogs.
        FacebookSdk.sdkInitialize(mContext.getApplicationContext());
        mCallbackManager = CallbackManager.Factory.create();
        initFacebook();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the host activity's onActivityResult, or the login and share
        // callbacks never fire.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void initFacebook() {
        mFacebookLoginButton = new LoginButton(mContext);
        mFacebookLoginButton.setPublishPermissions("publish_actions");
        mFacebookLoginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Guarded because the field is set only by login, logout or a share or post call.
                if (mIFacebookCallback != null) {
                    mIFacebookCallback.resultState(true);
                }
            }

            @Override
            public void onCancel() {
                if (mIFacebookCallback != null) {
                    mIFacebookCallback.resultState(false);
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (mIFacebookCallback != null) {
                    mIFacebookCallback.resultState(false);
                }
            }
        });
    }
    //  endregion initialization

    //  region Facebook
    public boolean isLoggedIn() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    public void logout(IFacebookCallback c) {
        mIFacebookCallback = c;
        LoginManager.getInstance().logOut();
        // Success is reported at once, right after logOut returns, without waiting on any later
        // SDK callback.
        mIFacebookCallback.resultState(true);
    }

    public void login(IFacebookCallback c) {
        mIFacebookCallback = c;
        // The result arrives later through the callback registered in initFacebook, once
        // onActivityResult forwards it.
        mFacebookLoginButton.performClick();
    }

    public void share(IFacebookCallback c){
        share(c, "Google Play: " + mContext.getString(R.string.link_google_play));
    }

    public void share(IFacebookCallback c, String str) {
        mIFacebookCallback = c;
        // The cast requires the context given to init to be an Activity; any other Context throws
        // ClassCastException.
        final ShareDialog shareDialog = new ShareDialog((Activity) mContext);
        // A new dialog and registration is made on each call; the handlers read the shared field,
        // so a later call that replaces it also redirects this dialog's result.
        shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                mIFacebookCallback.resultState(true);
            }

            @Override
            public void onCancel() {
                mIFacebookCallback.resultState(false);
            }

            @Override
            public void onError(FacebookException error) {
                mIFacebookCallback.resultState(false);
            }
        });
        // If the link dialog can't be shown, nothing is displayed and the callback is never
        // invoked.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setImageUrl(Uri.parse(mContext.getString(R.string.link_photo)))
                    .setContentUrl(Uri.parse(mContext.getString(R.string.link_brivinor)))
                    .setContentTitle(mContext.getString(R.string.share_social))
                    .setContentDescription(str)
                    .build();
            shareDialog.show(content);
        }
    }

    private void postHelp(IFacebookCallback c, String post, String photoName) {
        mIFacebookCallback = c;

        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(getPhoto(photoName))
                .setCaption(post)
                .build();

        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        DialogProgress.show(mContext);
        // Posts straight through the API with no dialog, relying on the publish permission
        // requested at login; every outcome dismisses the progress dialog before reporting.
        ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                DialogProgress.dismiss();
                mIFacebookCallback.resultState(true);
            }

            @Override
            public void onCancel() {
                DialogProgress.dismiss();
                mIFacebookCallback.resultState(false);
            }

            @Override
            public void onError(FacebookException error) {
                DialogProgress.dismiss();
                mIFacebookCallback.resultState(false);
            }
        });
    }

    public void showPostHelp(IFacebookCallback c, String answers[], String photoName){
        // Reads answers[0] to answers[3], so the array needs four entries; the text also holds the
        // quiz lead-in, the caption and the store link.
        final String postText =
                mContext.getString(R.string.viktorina_exact_country)+".\n"+mContext.getString(R.string.caption_post)+"\n"+
                        " -  " + answers[0] + "\n"+ " -  " + answers[1] + "\n"+
                        " -  " + answers[2] + "\n"+ " -  " + answers[3] + "\n\n"+
                        mContext.getString(R.string.linkGooglePlay) + " " + mContext.getString(R.string.link_google_play_full);

        final Dialog mDialog = new Dialog(mContext);
        mDialog.getWindow();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_fb_preview);
        EditText mInfoPost = mDialog.findViewById(R.id.etInfoPostFacebook_DFP);
        mInfoPost.setText(postText);
        mDialog.findViewById(R.id.imCloseDialogTips_DFP).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tvBtnPostFb_DFP).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Posts whatever text the user edited in the preview rather than postText; null
                // text becomes an empty caption.
                if(((EditText) mDialog.findViewById(R.id.etInfoPostFacebook_DFP)).getText()!=null){
                    postHelp(c, ((EditText) mDialog.findViewById(R.id.etInfoPostFacebook_DFP)).getText().toString(), photoName);
                } else {
                    postHelp(c, "", photoName);
                }
            }
        });
        // The preview uses the same assets_folder plus photoName path as getPhoto; if opening
        // fails, the dialog still shows, without an image.
        try (InputStream isStr = mContext.getAssets().open(mContext.getString(R.string.assets_folder) + photoName)) {
            ((ImageView) mDialog.findViewById(R.id.imPreviewPhoto_DFP)).setImageDrawable(Drawable.createFromStream(isStr, null));
        } catch (IOException e) {
            e.printStackTrace();
        }
        mDialog.setCancelable(true);
        mDialog.show();
    }

    /**
     * Returns null when the asset can't be opened; also null if the stream can't be decoded.
     */
    private Bitmap getPhoto(String photoName) {
        Bitmap bmp = null;
        try (InputStream isStr = mContext.getAssets().open(mContext.getString(R.string.assets_folder) + photoName)) {
            bmp = BitmapFactory.decodeStream(isStr);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }
    //  endregion Facebook

    public interface IFacebookCallback {
        /**
         * Receives true on success and false on cancel or error.
         */
        void resultState(boolean success);
    }
}
