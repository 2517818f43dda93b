/*
 * Keeps the application context from init and writes the reward SDK's app id to private shared
 * preferences.
 */
package app.reward.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reward SDK's stored app id.
 */
public final class SdkInfo {
    private static final String PREFS = "pangrowth_sdk_info";
    private static final String KEY_APP_ID = "app_id";

    private static Context appContext;

    private SdkInfo() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The Integer is unboxed for putInt, so a null id throws; apply writes asynchronously.
     */
    public static void saveAppId(Context context, Integer appId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_APP_ID, appId).apply();
    }
}
