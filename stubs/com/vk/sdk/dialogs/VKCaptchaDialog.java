// Stand-in for the old VK Android SDK (not served).
package com.vk.sdk.dialogs;

import com.vk.sdk.api.VKError;

public class VKCaptchaDialog {
    public VKCaptchaDialog(VKError captchaError) {
    }

    public void show() {
        // The stand-in API never asks for a captcha.
    }
}
