// Stand-in for the Facebook SDK 4 (not served).
package com.facebook.share.model;

public final class ShareOpenGraphContent {
}
