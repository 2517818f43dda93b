// Stand-in for the Baidu novel SDK: attaching the novel SDK to the app context.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class NovelSDKConfig {
    private static boolean initNovelSDK;

    private NovelSDKConfig() {
    }

    public static void attachBaseContext(Context context, String appsid, String appName) {
        initNovelSDK = true;
    }

    public static boolean isInitNovelSDK() {
        return initNovelSDK;
    }
}
