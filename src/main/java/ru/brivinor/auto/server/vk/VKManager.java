/*
 * Posts a prepared quiz message, with an image from app assets, to the signed-in user's VK wall.
 * init stores the context, the image name and the built message in static fields, starts the VK
 * SDK with a saved token and asks for authorization. Everything after that runs in the static
 * listener: when a new token arrives, the user edits the message in a dialog. The image is then
 * uploaded as a wall photo, and a wall post is made with that photo and a link attached. init must
 * run before any listener callback, because every callback that builds UI reads mContext.
 */
package ru.brivinor.auto.server.vk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.Toast;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKSdkListener;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.model.VKApiLink;
import com.vk.sdk.api.model.VKApiPhoto;
import com.vk.sdk.api.model.VKAttachments;
import com.vk.sdk.api.model.VKPhotoArray;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;
import com.vk.sdk.dialogs.VKCaptchaDialog;

import ru.brivinor.auto.R;
import ru.brivinor.auto.server.DialogProgress;
import ru.brivinor.auto.utils.AssetsManager;

public abstract class VKManager{

    /**
     * Shared by init and every listener callback; a later init call replaces it, so callbacks use
     * the latest context.
     */
    private static Context mContext;
    private static String mImage;
    /**
     * Prefilled text for the share dialog, built once per init call.
     */
    private static String wallMessage;
    /**
     * Shared-preferences key used both to load the token in init and to save it in
     * onReceiveNewToken, so the two uses must stay equal.
     */
    private static final String sTokenKey = "VK_ACCESS_TOKEN";
    private static final String[] mScope = new String[]{"wall", "photos", "groups"};

    /**
     * answers must hold at least four entries, since indexes 0 to 3 are read and a shorter
     * array throws ArrayIndexOutOfBoundsException. The context is kept in a static field and later
     * used to build dialogs and toasts, so it must be able to show them.
     */
    public static void init(Context context, String[] answers, String image) {
        mContext = context;
        mImage = image;

        // Joins three string resources and the first four answers. Each answer sits on its own
        // line after a dash, blank lines separate the header, caption and list, and a fixed label
        // comes before the link resource.
        wallMessage = mContext.getString(R.string.viktorina_exact_country) + "\n\n" + mContext.getString(R.string.caption_post) + "\n\n -  " + answers[0]
                + "\n -  " + answers[1] + "\n -  " + answers[2]
                + "\n -  " + answers[3] + "\n\nПодробнее: "
                + mContext.getString(R.string.link_brivinor);

        // The listener is registered here together with any token saved earlier under sTokenKey,
        // so all later SDK events reach vkSdkListener.
        VKSdk.initialize(vkSdkListener, context.getString(R.string.vk_app_id), VKAccessToken.tokenFromSharedPreferences(mContext, sTokenKey));
        // Authorization runs after initialize so that its result reaches the listener; a granted
        // token leads to onReceiveNewToken and the share dialog.
        VKSdk.authorize(mScope);
    }

    /**
     * Handles every SDK event of the share flow; as a static field it already exists when init
     * hands it to initialize.
     */
    private static VKSdkListener vkSdkListener = new VKSdkListener() {
        @Override
        public void onCaptchaError(VKError captchaError) {
            new VKCaptchaDialog(captchaError).show();
        }

        @Override
        public void onTokenExpired(VKAccessToken expiredToken) {
            // Requests the same scope again; a fresh token then arrives in onReceiveNewToken and
            // reopens the share dialog.
            VKSdk.authorize(mScope);
        }

        @Override
        public void onAccessDenied(VKError authorizationError) {
            new AlertDialog.Builder(mContext)
                    .setMessage(authorizationError.errorMessage)
                    .show();
        }

        @Override
        public void onReceiveNewToken(VKAccessToken newToken) {
            super.onReceiveNewToken(newToken);
            // The token is stored through the application context before any UI appears, so the
            // next init can reuse it even if the user cancels.
            newToken.saveTokenToSharedPreferences(mContext.getApplicationContext(), sTokenKey);

            final EditText editText = new EditText(mContext);
            int padding = ((int) mContext.getResources().getDimension(R.dimen.padding_10dp));
            editText.setPadding(padding, padding, padding, padding);
            // The user can edit the message here; whatever the field holds when the positive
            // button is pressed becomes the post text.
            editText.setText(wallMessage);

            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.share)
                    .setView(editText)
                    .setPositiveButton(R.string.success, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The progress dialog opened here is closed in each outcome below:
                            // upload failure, post failure or post success.
                            dialog.dismiss();
                            DialogProgress.show(mContext);
                            Bitmap bitmap = AssetsManager.getImageBitmap(mContext, mImage);
                            VKUploadImage vkUploadImage = new VKUploadImage(bitmap, VKImageParameters.jpgImage(0.9f));
                            VKRequest request = VKApi.uploadWallPhotoRequest(vkUploadImage, 0L, 0);
                            request.executeWithListener(new VKRequest.VKRequestListener() {
                                @Override
                                public void onComplete(VKResponse response) {
                                    super.onComplete(response);
                                    // The upload response is read as a photo array, and its first
                                    // item is the photo just uploaded.
                                    VKApiPhoto photoModel = ((VKPhotoArray) response.parsedModel).get(0);
                                    VKAttachments attachments = new VKAttachments();
                                    VKApiLink vkApiLink = new VKApiLink();
                                    vkApiLink.url = mContext.getString(R.string.link_url_program);
                                    attachments.add(vkApiLink);
                                    attachments.add(photoModel);

                                    // Posts to the wall of the user the token belongs to, using
                                    // the edited text rather than the stored wallMessage.
                                    VKApi.wall().post(VKParameters.from(
                                            "owner_id", newToken.userId,
                                            "message", editText.getText().toString(),
                                            "attachments", attachments))
                                            .executeWithListener(new VKRequest.VKRequestListener() {
                                                @Override
                                                public void onError(VKError error) {
                                                    super.onError(error);
                                                    DialogProgress.dismiss();
                                                    Toast.makeText(mContext, error.errorMessage, Toast.LENGTH_SHORT).show();
                                                }

                                                @Override
                                                public void onComplete(VKResponse response) {
                                                    super.onComplete(response);
                                                    DialogProgress.dismiss();
                                                    Toast.makeText(mContext, mContext.getString(R.string.succes_post_vk), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }

                                @Override
                                public void onError(VKError error) {
                                    super.onError(error);
                                    // An upload failure ends the flow here, so no wall post is
                                    // made.
                                    Toast.makeText(mContext, error.errorMessage, Toast.LENGTH_SHORT).show();
                                    DialogProgress.dismiss();
                                }
                            });
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    };
}
