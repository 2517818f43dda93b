// Stand-in for the luckycat WeChat sign-in: registering with WeChat; no sign-in ever happens, so no token is sent.
package com.bytedance.ug.sdk.luckycat.impl.wxauth;

import android.content.Context;

public class WXAuth {
    private static final WXAuth INSTANCE = new WXAuth();

    private WXAuth() {
    }

    public static WXAuth getInstance(Context context) {
        return INSTANCE;
    }

    public void setAppId(String appId) {
    }

    public void setDeveloperTokenMessenger(ITokenMessenger messenger) {
    }

    public void regToWX() {
    }
}
