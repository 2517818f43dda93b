/*
 * Finds the reader screens and summarises the current reading state. getReader asks the engine
 * library for its activity. getLiteReaderActivity reads a weak reference that an Application
 * lifecycle listener keeps pointed at the last resumed lite reader screen. getReaderStats copies
 * values from ReaderEngine.instance into JSON. The listener is registered lazily, on the first
 * lookup and at most once, so lite reader screens resumed before that call are not seen.
 */
package app.reader.manager.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

import app.reader.manager.ReaderManager;
import app.reader.manager.engine.ReaderEngine;
import reader.core.text.style.StyleCollection;
import reader.engine.activity.ReaderActivityBase;
import reader.engine.library.AndroidLibrary;

/**
 * Lookups of the reader's current screens and state.
 */
public final class ReaderUtils {
    /**
     * Weak, so a tracked screen can still be collected after it goes away; it starts empty, so
     * lookups give null until a lite reader resumes.
     */
    private static WeakReference<LiteReaderActivity> liteReader = new WeakReference<>(null);
    /**
     * Set once the lifecycle listener is registered; it is read and written only under the class
     * lock in startTracking.
     */
    private static boolean tracking;

    private ReaderUtils() {
    }

    /**
     * The reader screen the engine library runs in, when it is an FBReader.
     */
    public static FBReader getReader() {
        ZLibrary library = ZLibrary.Instance();
        // Null when the library is another kind, or when its activity is missing or is not an
        // FBReader.
        if (library instanceof AndroidLibrary) {
            ReaderActivityBase activity = ((AndroidLibrary) library).getActivity();
            if (activity instanceof FBReader) {
                return (FBReader) activity;
            }
        }
        return null;
    }

    /**
     * The lite reader screen in front, if any. Screens are seen from the first call on, once
     * ReaderManager has its application context.
     */
    public static LiteReaderActivity getLiteReaderActivity() {
        startTracking();
        return liteReader.get();
    }

    /**
     * Book, chapter and settings of the current engine; empty when there is none.
     */
    public static JSONObject getReaderStats() {
        // With no engine the object has no keys; a JSONException stops the filling and returns the
        // keys put so far. Before a book is opened, the position, page and page count are all -1.
        JSONObject stats = new JSONObject();
        ReaderEngine engine = ReaderEngine.instance;
        if (engine == null) {
            return stats;
        }
        try {
            stats.put("book_id", engine.getCurrentBookId());
            stats.put("chapter_id", engine.getCurrentChapterId());
            stats.put("position", engine.getBookPosition());
            stats.put("page", engine.getCurrentPage());
            stats.put("page_count", engine.getPageCount());
            stats.put("font_size", engine.fontSizeOption.getValue());
            stats.put("line_space", StyleCollection.getInstance().getBaseStyle().lineSpaceOption.getValue());
            stats.put("page_animation", engine.getPageAnimation().name());
            stats.put("night_mode", engine.isNightModeOn());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stats;
    }

    private static synchronized void startTracking() {
        // When the context is not an Application nothing is registered and tracking stays false,
        // so a later call tries again.
        if (tracking || !(ReaderManager.appContext instanceof Application)) {
            return;
        }
        // The interface needs every callback; only resume and destroy update the reference.
        tracking = true;
        ((Application) ReaderManager.appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof LiteReaderActivity) {
                    liteReader = new WeakReference<>((LiteReaderActivity) activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only for the tracked screen, so destroying an older lite reader does not
                // drop a newer one resumed after it.
                if (liteReader.get() == activity) {
                    liteReader = new WeakReference<>(null);
                }
            }
        });
    }
}
