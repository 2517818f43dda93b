// Stand-in for the Pangle content (short-video) SDK: init answers success through the config's listener, posted; the factory makes plain content.
package com.bytedance.sdk.dp;

import android.content.Context;

import standin.Main;

public class DPSdk {
    private static final IDPWidgetFactory FACTORY = new PlainWidgetFactory();
    private static boolean initSuccess;
    static Context appContext;

    private DPSdk() {
    }

    public static void init(Context context, String configName, DPSdkConfig config) {
        appContext = context.getApplicationContext();
        Main.post(() -> {
            initSuccess = true;
            if (config.initListener != null) config.initListener.onInitComplete(true, "success");
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
