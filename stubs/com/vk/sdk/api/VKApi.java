// Stand-in for the old VK Android SDK (not served).
// The API keeps uploaded photos and wall posts in memory and answers from what it was sent.
package com.vk.sdk.api;

import com.vk.sdk.api.model.VKApiPhoto;
import com.vk.sdk.api.model.VKPhotoArray;
import com.vk.sdk.api.photo.VKUploadImage;

import java.util.ArrayList;
import java.util.List;

public class VKApi {
    public static final VKPhotoArray PHOTOS = new VKPhotoArray();
    public static final List<VKParameters> POSTS = new ArrayList<>();

    public static VKRequest uploadWallPhotoRequest(final VKUploadImage image, long userId, int groupId) {
        return new VKRequest(() -> {
            if (image.bitmap == null) {
                return new VKError("No image to upload");
            }
            VKApiPhoto photo = new VKApiPhoto();
            // Ids count 1, 2, 3 in upload order from memory, where the real ids are given by the
            // server.
            photo.id = PHOTOS.size() + 1;
            photo.image = image;
            PHOTOS.add(photo);
            VKPhotoArray uploaded = new VKPhotoArray();
            uploaded.add(photo);
            return uploaded;
        });
    }

    public static VKApi wall() {
        return new VKApi();
    }

    public VKRequest post(final VKParameters parameters) {
        return new VKRequest(() -> {
            POSTS.add(parameters);
            return POSTS.size();
        });
    }
}
