// Stand-in for the Umeng analytics SDK: pre-init and init, kept in memory so a test can read them.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean preInitialized;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
        preInitialized = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    /** Whether preInit ran (read by tests). */
    public static boolean isPreInitialized() {
        return preInitialized;
    }

    /** Whether init ran (read by tests). */
    public static boolean isInitialized() {
        return initialized;
    }
}
