// Stand-in for the Facebook SDK 4 (not served).
// Posts without a dialog: only with a current token, into an in-memory list of what was posted.
package com.facebook.share;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;
import java.util.List;

public final class ShareApi {
    public static final List<SharePhotoContent> POSTED = new ArrayList<>();

    public static void share(SharePhotoContent content, FacebookCallback<Sharer.Result> callback) {
        if (AccessToken.getCurrentAccessToken() == null) {
            callback.onError(new FacebookException("No access token: log in first"));
            return;
        }
        // Nothing is sent: the content is recorded and success comes at once, where the real call
        // waits on a Graph API reply.
        POSTED.add(content);
        callback.onSuccess(new Sharer.Result());
    }
}
