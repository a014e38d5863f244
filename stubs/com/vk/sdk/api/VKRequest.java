// Stand-in for the old VK Android SDK (not served).
// A request runs at once: its call returns the parsed model, or a VKError.
package com.vk.sdk.api;

import java.util.concurrent.Callable;

public class VKRequest {
    private final Callable<Object> mCall;

    public VKRequest(Callable<Object> call) {
        mCall = call;
    }

    public void executeWithListener(VKRequestListener listener) {
        Object result;
        try {
            // Runs on the calling thread before returning, where the real request works in the
            // background.
            result = mCall.call();
        } catch (Exception e) {
            result = new VKError(e.getMessage());
        }
        if (result instanceof VKError) {
            listener.onError((VKError) result);
        } else {
            VKResponse response = new VKResponse();
            response.parsedModel = result;
            listener.onComplete(response);
        }
    }

    public abstract static class VKRequestListener {
        public void onComplete(VKResponse response) {
        }

        public void onError(VKError error) {
        }
    }
}
