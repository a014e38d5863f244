// Stand-in for the old VK Android SDK (not served).
package com.vk.sdk.api.model;

import com.vk.sdk.api.photo.VKUploadImage;

public class VKApiPhoto {
    public int id;
    public VKUploadImage image;
}
