package app.reader.manager.schedule;

import android.os.Handler;
import android.os.Looper;

import app.reader.manager.engine.ReaderEngine;

/**
 * Runs one reader refresh after a delay on the main thread. A new schedule call replaces a pending
 * one, so a burst of changes gives a single refresh.
 */
public final class UpdateScheduler {
    private static final UpdateScheduler INSTANCE = new UpdateScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable update = () -> {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            engine.refresh();
        }
    };

    private UpdateScheduler() {
    }

    public static UpdateScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(long delayMillis) {
        handler.removeCallbacks(update);
        handler.postDelayed(update, delayMillis);
    }
}
