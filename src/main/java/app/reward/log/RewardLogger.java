package app.reward.log;

import android.util.Log;

/**
 * Log of the reward SDK wrapper; lines below the level are dropped (INFO until setLevel).
 */
public final class RewardLogger {
    private static int level = Log.INFO;

    private RewardLogger() {
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void debug(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        if (level <= Log.INFO) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
