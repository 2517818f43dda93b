// Stand-in for the Pangle content (short-video) SDK: init reads its settings file from assets and answers through the config's listener, posted; the factory makes plain content.
package com.bytedance.sdk.dp;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import standin.Main;

public class DPSdk {
    private static final IDPWidgetFactory FACTORY = new PlainWidgetFactory();
    private static boolean initSuccess;
    static Context appContext;

    private DPSdk() {
    }

    public static void init(Context context, String configName, DPSdkConfig config) {
        appContext = context.getApplicationContext();
        String error = readSettings(configName);
        Main.post(() -> {
            initSuccess = error == null;
            if (config.initListener != null) config.initListener.onInitComplete(initSuccess, initSuccess ? "success" : error);
        });
    }

    /** Null when the settings file is in assets and holds a JSON object; else what is wrong with it. */
    private static String readSettings(String configName) {
        try (InputStream in = appContext.getAssets().open(configName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            new JSONObject(out.toString("UTF-8"));
            return null;
        } catch (Exception e) {
            return "settings file " + configName + ": " + e.getMessage();
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
