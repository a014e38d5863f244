// Stand-in for the Facebook SDK 4 (not served).
package com.facebook.share;

public interface Sharer {
    /**
     * Carries no post id, unlike the real result's getPostId.
     */
    class Result {
    }
}
