// Stand-in for the old VK Android SDK (not served).
package com.vk.sdk.api;

public class VKResponse {
    public Object parsedModel;
}
