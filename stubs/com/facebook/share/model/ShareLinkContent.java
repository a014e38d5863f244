// Stand-in for the Facebook SDK 4 (not served).
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    public Uri imageUrl, contentUrl;
    public String contentTitle, contentDescription;

    public static class Builder {
        private final ShareLinkContent mContent = new ShareLinkContent();

        public Builder setImageUrl(Uri url) {
            mContent.imageUrl = url;
            return this;
        }

        public Builder setContentUrl(Uri url) {
            mContent.contentUrl = url;
            return this;
        }

        public Builder setContentTitle(String title) {
            mContent.contentTitle = title;
            return this;
        }

        public Builder setContentDescription(String description) {
            mContent.contentDescription = description;
            return this;
        }

        public ShareLinkContent build() {
            // Returns the builder's own instance, so later setters change built content, while the
            // real builder makes a new object.
            return mContent;
        }
    }
}
