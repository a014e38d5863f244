// Stand-in for the Facebook SDK 4 (not served).
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class SharePhotoContent {
    public final List<SharePhoto> photos = new ArrayList<>();

    public static class Builder {
        private final SharePhotoContent mContent = new SharePhotoContent();

        public Builder addPhoto(SharePhoto photo) {
            mContent.photos.add(photo);
            return this;
        }

        public SharePhotoContent build() {
            // Shares its instance with the builder, unlike the real build.
            return mContent;
        }
    }
}
