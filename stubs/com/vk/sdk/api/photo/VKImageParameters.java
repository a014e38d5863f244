// Stand-in for the old VK Android SDK (not served).
package com.vk.sdk.api.photo;

public class VKImageParameters {
    public float quality;

    public static VKImageParameters jpgImage(float quality) {
        VKImageParameters parameters = new VKImageParameters();
        parameters.quality = quality;
        return parameters;
    }
}
