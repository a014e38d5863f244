// Stand-in for the old VK Android SDK (not served).
package com.vk.sdk.api.model;

public class VKApiLink {
    public String url;
}
