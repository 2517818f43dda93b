// Shared helper of the SDK stand-ins in stubs/sdk: answers are posted to the main looper, as a real SDK delivers them.
package standin;

import android.os.Handler;
import android.os.Looper;

public final class Main {
    private Main() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
