// Stand-in for the Pangle (CSJ) ad SDK: init answers success through the callback, posted to the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.Main;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        Main.post(() -> {
            if (callback != null) callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
