// Stand-in for the Facebook SDK 4 (not served).
package com.facebook.share.model;

import android.graphics.Bitmap;

public final class SharePhoto {
    public Bitmap bitmap;
    public String caption;

    public static class Builder {
        private final SharePhoto mPhoto = new SharePhoto();

        public Builder setBitmap(Bitmap bitmap) {
            mPhoto.bitmap = bitmap;
            return this;
        }

        public Builder setCaption(String caption) {
            mPhoto.caption = caption;
            return this;
        }

        public SharePhoto build() {
            // Shares its instance with the builder, unlike the real build.
            return mPhoto;
        }
    }
}
