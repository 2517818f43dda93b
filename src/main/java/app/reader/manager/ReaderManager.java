/*
 * Drives the FBReader-based reader engine through one enum constant: it reads and changes font
 * size, line spacing and page animation, reports book, chapter and page position, launches reader
 * activities, loads bookmarks from the cache directory and forwards events. Most methods check
 * either the static ReaderEngine.instance or the readerEngine field, and when it is null they do
 * nothing or return a fallback such as -1, false, null or an empty string. Many also print and
 * swallow any Throwable. Launches build an intent for a reader activity and hand it to the
 * ReaderDelegate in callback. getInstance must run with a Context before openLiteReader or
 * enableAutoSwitchService.
 */
package app.reader.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.reader.ReaderService;
import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import reader.common.action.ReaderAction;
import reader.common.bookmark.BookmarkData;
import reader.common.extension.ExtensionRegistry;
import reader.core.app.ReaderApplication;
import reader.core.event.EventHandler;
import reader.core.event.ReaderEventHandler;
import reader.core.event.StatsEventHandler;
import reader.core.model.Chapter;
import reader.core.model.ChapterList;
import reader.core.model.ChapterModel;
import reader.core.text.BookView;
import reader.core.text.PageView;
import reader.core.text.style.StyleCollection;
import reader.core.view.PagePosition;
import reader.core.widget.ShiftViewController;
import reader.engine.activity.ReaderActivityBase;
import reader.engine.app.ReaderApp;
import reader.engine.library.AndroidLibrary;

import app.reader.common.util.PackageUtils;
import app.reader.manager.engine.PageController;
import app.reader.manager.engine.ReaderEngine;
import app.reader.manager.engine.ReaderListener;
import app.reader.manager.option.AnimationType;
import app.reader.manager.option.AutoSwitchInterval;
import app.reader.manager.schedule.UpdateScheduler;
import app.reader.manager.util.ReaderUtils;
import app.reader.model.parser.BookmarkParser;
import app.reader.ui.menu.MenuController;
import app.reader.ui.menu.MenuHelper;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.json.JSONObject;

public enum ReaderManager {
    /**
     * The only instance; the enum guarantees a single object per class loader and runs the
     * constructor once.
     */
    sInstance;

    /**
     * Performs the real activity start; while it is null the open methods build their intent and
     * then drop it, leaving the launch flags untouched.
     */
    public ReaderDelegate callback;

    /**
     * Set to true by the constructor; no method here changes it.
     */
    public boolean initialized;
    public static boolean autoSwitchEnabled = true;
    /**
     * Computed once at class initialization; every ComponentName built by the open methods uses
     * this package.
     */
    public static final String packageName = PackageUtils.getPackageName(true);
    /**
     * Application context stored by the first getInstance call; openLiteReader and
     * enableAutoSwitchService read it directly.
     */
    public static Context appContext;
    /**
     * setSideMode writes only 0, 1 or 2 here.
     */
    public int scrollMode;
    /**
     * setTurnMode writes only 0, 1 or 2 here.
     */
    public int turnMode;
    public boolean dirty;
    /**
     * Target of dispatchStatsEvent; while it is null those events are dropped.
     */
    public StatsEventHandler eventSink;
    /**
     * Target of dispatchEvent; while it is null those events are dropped.
     */
    public ReaderEventHandler eventDispatcher;
    public PageController pageController;
    /**
     * A separate reference from the static ReaderEngine.instance. The settings, touch and state
     * methods check this field, while the position and book queries check the static one, so each
     * method's fallback depends on which reference it reads.
     */
    public ReaderEngine readerEngine;
    public MenuController menuController;
    public ReaderListener readerListener;
    public MenuHelper menuHelper;

    /**
     * Runs once when the constant is created: both modes start at 0 and no launch is in progress.
     */
    ReaderManager() {
        this.initialized = true;
        this.scrollMode = 0;
        this.turnMode = 0;
        this.loading = false;
        this.dirty = false;
        this.launching = false;
        this.pendingLaunch = false;
    }

    public boolean loading;
    /**
     * Set to true, together with pendingLaunch being cleared, just before each delegate launch;
     * nothing here resets it.
     */
    public boolean launching;
    public boolean pendingLaunch;
    public ReaderHelper helper;

    public static int currentMode = -1;

    /**
     * Returns an empty string both when no engine instance exists and when the engine call throws,
     * so callers cannot tell those cases apart.
     */
    public String getCurrentChapterId() {
        String chapterId = "";
        try {
            ReaderEngine engine = ReaderEngine.instance;
            return engine != null ? engine.getCurrentChapterId() : chapterId;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setLineSpacing(int mode) {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine == null) {
            return;
        }
        // The engine instance must be a ReaderApp, since its actionMap is reached through this
        // cast.
        ReaderApplication application = (ReaderApp) engine;
        Object[] args = new Object[0];
        ReaderAction action;
        // Codes 20, 21 and 22 select the close, middle and loose line-space actions, each run with
        // an empty argument array. Any other code falls back to middle, and an action missing from
        // the map is skipped without error.
        switch (mode) {
            case 20:
                action = application.actionMap.get("lineSpaceClose");
                if (action != null) {
                    action.run(args);
                    return;
                }
                return;
            case 21:
                action = application.actionMap.get("lineSpaceMiddle");
                if (action != null) {
                    action.run(args);
                    return;
                }
                return;
            case 22:
                action = application.actionMap.get("lineSpaceLoose");
                if (action != null) {
                    action.run(args);
                    return;
                }
                return;
            default:
                action = application.actionMap.get("lineSpaceMiddle");
                if (action != null) {
                    action.run(args);
                    return;
                }
                return;
        }
    }

    public String getCurrentBookId() {
        String bookId;
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            bookId = engine.getCurrentBookId();
        } else {
            bookId = "";
        }
        return bookId;
    }

    /**
     * Sizes below 1 are ignored. The value goes straight into the engine's font size option, which
     * getFontSize reads back.
     */
    public void setFontSize(int size) {
        if (size < 1) {
            return;
        }
        ReaderEngine engine = readerEngine;
        if (engine != null) {
            engine.fontSizeOption.setValue(size);
        }
    }

    /**
     * Only checks that an engine instance exists; the statistics themselves come from ReaderUtils.
     * Returns null without an engine.
     */
    public JSONObject getReaderStatsJson() {
        JSONObject stats;
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            stats = ReaderUtils.getReaderStats();
        } else {
            stats = null;
        }
        return stats;
    }

    /**
     * The reverse of setLineSpacing: it reads the base style's line space and turns it into a 20,
     * 21 or 22 code. It returns 0 without an engine, and setLineSpacing treats 0 as middle.
     */
    public int getLineSpaceMode() {
        int mode;
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            int lineSpace = StyleCollection.getInstance().getBaseStyle().lineSpaceOption.getValue();
            // For example, a line space of 161 gives 20, 180 gives 22, and 12 falls through to 21.
            if (lineSpace == 8 || lineSpace == 161) {
                mode = 20;
            } else if (lineSpace == 15 || lineSpace == 180) {
                mode = 22;
            } else {
                mode = 21;
            }
        } else {
            mode = 0;
        }
        return mode;
    }

    /**
     * Returns 6 when the readerEngine field is null, whatever size was last set.
     */
    public int getFontSize() {
        ReaderEngine engine = readerEngine;
        if (engine != null) {
            return engine.fontSizeOption.getValue();
        } else {
            return 6;
        }
    }

    public String getBookPath() {
        String path;
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            path = engine.bookPath;
        } else {
            path = null;
        }
        return path;
    }

    public int getBookPosition() {
        int position;
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            position = engine.getBookPosition();
        } else {
            position = -1;
        }
        return position;
    }

    /**
     * Read from the default shared preferences of the engine's context; -1 both without an engine
     * and when key_rest_time was never stored.
     */
    public long getRestTime() {
        long restTime = -1L;
        ReaderEngine engine = readerEngine;
        if (engine != null) {
            restTime = PreferenceManager.getDefaultSharedPreferences(engine.context).getLong("key_rest_time", -1L);
        }
        return restTime;
    }

    public int getAutoSwitchInterval() {
        int interval;
        ReaderEngine engine = readerEngine;
        if (engine != null) {
            // Returns the minutes of the option's current interval; without an engine it uses the
            // minutes of the Minute2 constant.
            interval = engine.autoSwitchIntervalOption.getValue().minutes;
        } else {
            interval = AutoSwitchInterval.Minute2.minutes;
        }
        return interval;
    }

    public void dismissPopup() {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            AndroidLibrary library = (AndroidLibrary) ZLibrary.Instance();
            if (library != null && library.getActivity() != null) {
                ReaderActivityBase activity = library.getActivity();
                // No activity, or an activity that is not an FBReader, leaves this method with
                // nothing to do.
                if (activity instanceof FBReader) {
                    FBReader reader = (FBReader) activity;
                    if (reader.L1()) {
                        reader.F1();
                    }
                }
            }
        }
    }

    public void refreshReader() {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            FBReader fBReader = engine.getReader();
            if (fBReader != null) {
                fBReader.G1();
            }
        }
    }

    public boolean isFullScreen() {
        boolean fullScreen = false;
        ReaderEngine engine = readerEngine;
        if (engine != null) {
            fullScreen = engine.fullScreenOption.getValue();
        }
        return fullScreen;
    }

    public boolean isAutoTurnOn() {
        boolean result;
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            result = engine.isAutoTurnOn();
        } else {
            result = false;
        }
        return result;
    }

    public boolean isReadingModeOn() {
        boolean result;
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            result = engine.isReadingModeOn();
        } else {
            result = false;
        }
        return result;
    }

    public boolean isSpeakerOn() {
        boolean result;
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            result = engine.isSpeakerOn();
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Searches the chapters within 100 positions of {@code position} for the one whose cid matches.
     */
    public int findPositionByCid(int position, String cid) {
        ReaderEngine engine = ReaderEngine.instance;
        int result = -1;
        if (engine != null) {
            // A null or empty cid returns -1 without scanning.
            if (!TextUtils.isEmpty(cid)) {
                ReaderApp currentApp = (ReaderApp) ReaderEngine.instance;
                if (currentApp != null) {
                    ChapterModel chapterModel = currentApp.getBookModel().chapterModel;
                    if (chapterModel != null) {
                        ChapterList chapterList = chapterModel.chapterList;
                        // Indexes run from position-100 up to position+99, and any outside the
                        // list are skipped. For position 5 in a list of 300 chapters that is 0
                        // through 104. The scan goes upward, so the lowest matching index wins,
                        // not the one nearest to position.
                        for (int index = position - 100; index < position + 100; index++) {
                            if (chapterList != null && index >= 0 && index < chapterList.chapters.size()) {
                                Chapter chapter = chapterList.getChapter(index);
                                // A null chapter ends the whole search with -1, even if a later
                                // index would have matched.
                                if (chapter == null) {
                                    return result;
                                }
                                String chapterCid = null;
                                // The cid in the chapter's extra JSON is only a fallback; if the
                                // JSON fails to parse, chapterCid stays null.
                                if (!TextUtils.isEmpty(chapter.extraJson)) {
                                    try {
                                        chapterCid = new JSONObject(chapter.extraJson).optString("cid");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                ChapterInfo chapterInfo = chapter.chapterInfo;
                                // A non-null chapterInfo replaces the JSON cid, even when its own
                                // cid is null.
                                if (chapterInfo != null) {
                                    chapterCid = chapterInfo.cid;
                                }
                                // Calling equals on the non-empty argument means a null chapterCid
                                // simply fails to match.
                                if (cid.equals(chapterCid)) {
                                    return index;
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    public void scheduleUpdate() {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            UpdateScheduler.getInstance().schedule(500);
        }
    }

    /**
     * Returns null without an engine instance; otherwise it returns whatever the registry gives,
     * and the engine object itself is not consulted.
     */
    public Object queryExtension(String name, String param) {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            return ExtensionRegistry.getInstance().query(name, param);
        }
        return null;
    }

    public void updateReader() {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            FBReader reader = ReaderUtils.getReader();
            if (reader != null) {
                reader.j0();
            }
        }
    }

    /**
     * Returns null when there is no ScriptBridge instance, when the call throws, or when the
     * script itself returns null.
     */
    public Object invokeScript(String script, Object... obj) {
        try {
            ScriptBridge scriptBridge = ScriptBridge.instance;
            if (scriptBridge != null) {
                return scriptBridge.invoke(script, obj);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * bookInfo must not be null: its fields are read inside the try block, and the resulting
     * exception is rethrown by the final catch.
     */
    public Bookmark loadBookmark(BookInfo bookInfo) {
        FileInputStream fileInputStream = null;
        BookmarkData bookmarkData = null;
        try {
            // The bookmark file is keyed by the book id and a type derived from the book's type
            int type = bookInfo.type;
            // Book type 0 becomes 1, types 1 and 2 become 0, and any other type is used unchanged.
            // So book abc of type 2 is read from abc_0.bookmark in the cache directory.
            if (type != 0) {
                if (type == 1 || type == 2) {
                    type = 0;
                }
            } else {
                type = 1;
            }
            fileInputStream = new FileInputStream(new File(new StringBuilder().append(Paths.cacheDirectory()).append(File.separator).append(bookInfo.id).append("_").append(type).append(".bookmark").toString()));
            // The whole stream is parsed with the parser shared by BookmarkData, cast to
            // BookmarkParser.
            bookmarkData = (BookmarkData) ((BookmarkParser) BookmarkData.parser).parse(fileInputStream);
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        } catch (FileNotFoundException e) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                }
            }
        } catch (IOException e) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                }
            }
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                }
            }
            throw th;
        }
        // Only parsed data is wrapped in a Bookmark; otherwise callers get null.
        if (bookmarkData == null) {
            return null;
        }
        return new Bookmark(bookmarkData);
    }

    public void setCurrentPage(int page) {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            engine.setCurrentPage(page);
        }
    }

    /**
     * The page source is chosen in order. First the lite reader activity if one exists. Otherwise,
     * in shift mode, the shift controller, but only while it is active. Otherwise the page view's
     * current page number. If none applies the result is -1.
     */
    public int getCurrentPageIndex() {
        ReaderEngine engine = ReaderEngine.instance;
        int pageIndex = -1;
        if (engine != null) {
            ReaderApplication application = (ReaderApp) engine;
            LiteReaderActivity activity = ReaderUtils.getLiteReaderActivity();
            if (activity == null) {
                if (ShiftViewController.isShiftMode()) {
                    ZLAndroidWidget widget = (ZLAndroidWidget) application.getViewWidget();
                    if (widget != null) {
                        ShiftViewController shiftViewController = widget.getShiftViewController();
                        if (shiftViewController != null && ShiftViewController.active) {
                            pageIndex = shiftViewController.getCurrentPage();
                        }
                    }
                } else {
                    PageView pageView = application.pageView;
                    if (pageView != null) {
                        pageIndex = pageView.getPageNumber(PagePosition.current);
                    }
                }
            } else {
                pageIndex = activity.getCurrentPageIndex();
            }
        }
        return pageIndex;
    }

    /**
     * progress is treated as a fraction of the chapter's length. For a chapter length of 2000 and
     * progress 0.25, the truncated offset is 500 and goes to getPositionString. An offset of 0 or
     * less, including any negative progress, uses formatPosition(0, 0, 0) instead.
     */
    public void setChapterProgress(int chapterIndex, float progress) {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            ReaderApp app = (ReaderApp) engine;
            ChapterModel chapterModel = app.getBookModel().chapterModel;
            String position;
            if (chapterModel != null) {
                int posParam = (int) (progress * chapterModel.getChapterLength(chapterIndex));
                position = posParam <= 0 ? ChapterModel.formatPosition(0, 0, 0) : chapterModel.getPositionString(chapterIndex, posParam);
            } else {
                // Without a chapter model the position is an empty string, yet gotoChapter below
                // still runs.
                position = "";
            }
            BookView bookView = app.bookView;
            if (bookView != null) {
                bookView.gotoChapter(chapterIndex, position);
            }
        }
    }

    /**
     * Replaces any component already in the caller's intent with the FBReader activity in
     * packageName and keeps its action and extras. A null intent is ignored.
     */
    public void openReader(Context context, Intent intent, boolean newTask) {
        if (intent == null) {
            return;
        }
        intent.setComponent(new ComponentName(packageName, "org.geometerplus.android.fbreader.FBReader"));
        ReaderDelegate delegate = callback;
        if (delegate != null) {
            launching = true;
            pendingLaunch = false;
            delegate.startReader(context, intent, newTask);
        }
    }

    /**
     * Builds a VIEW intent carrying the book under book_info and launches it with the caller's
     * context.
     */
    public void openBook(Context context, BookInfo bookInfo, boolean newTask) {
        if (bookInfo == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, "org.geometerplus.android.fbreader.FBReader"));
        intent.setAction("com.baidu.searchbox.reader.action.VIEW");
        intent.putExtra("book_info", bookInfo);
        ReaderDelegate delegate = callback;
        if (delegate != null) {
            launching = true;
            pendingLaunch = false;
            delegate.startReader(context, intent, newTask);
        }
    }

    /**
     * Calls onResult synchronously only when an engine instance exists; otherwise the callback is
     * never invoked, so anything waiting on it gets no result.
     */
    public void requestBook(BookInfo bookInfo, BookCallback bookCallback) {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            if (bookCallback != null) {
                bookCallback.onResult();
            }
        }
    }

    /**
     * Builds the same intent as openBook but aimed at LiteReaderActivity, and always launches with
     * appContext instead of a caller context.
     */
    public void openLiteReader(BookInfo bookInfo, boolean newTask) {
        if (bookInfo == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, "com.baidu.searchbox.reader.litereader.view.LiteReaderActivity"));
        intent.setAction("com.baidu.searchbox.reader.action.VIEW");
        intent.putExtra("book_info", bookInfo);
        ReaderDelegate delegate = callback;
        if (delegate != null) {
            launching = true;
            pendingLaunch = false;
            delegate.startReader(appContext, intent, newTask);
        }
    }

    public void setFontSizeLevel(int level) {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            engine.setFontSizeLevel(level);
        }
    }

    public int getPageCount() {
        ReaderEngine engine = ReaderEngine.instance;
        if (engine != null) {
            return engine.getPageCount();
        } else {
            return -1;
        }
    }

    /**
     * Only the first call stores a context, its application context, and later contexts are
     * ignored. That first call needs a non-null context, because it is dereferenced while
     * appContext is still unset.
     */
    public static ReaderManager getInstance(Context context) {
        if (appContext == null) {
            context = context.getApplicationContext();
            appContext = context;
        }
        return sInstance;
    }

    /**
     * Modes 0 to 3 select none, shift, curl and scroll. Any other mode returns without changing
     * the engine.
     */
    public void setPageAnimation(int mode) {
        ReaderEngine engine = readerEngine;
        if (engine != null) {
            AnimationType animation;
            switch (mode) {
                case 0:
                    animation = AnimationType.none;
                    break;
                case 1:
                    animation = AnimationType.shift;
                    break;
                case 2:
                    animation = AnimationType.curl;
                    break;
                case 3:
                    animation = AnimationType.scroll;
                    break;
                default:
                    return;
            }
            engine.setPageAnimation(animation);
        }
    }

    /**
     * Any value other than 1 or 2 is stored as 0; for example, 5 becomes 0.
     */
    public void setSideMode(int mode) {
        if (mode != 1 && mode != 2) {
            mode = 0;
        }
        this.scrollMode = mode;
    }

    public int getPageAnimation() {
        ReaderEngine engine = readerEngine;
        if (engine != null) {
            // Maps the engine's animation order to the mode numbers used by setPageAnimation
            int ordinal = engine.getPageAnimation().ordinal();
            // Ordinal 0 gives 0, 1 gives 2, 3 gives 1 and 4 gives 3. Ordinal 2, any higher ordinal
            // and a missing engine all fall through to 2.
            if (ordinal == 0) {
                return 0;
            }
            if (ordinal == 1) {
                return 2;
            }
            if (ordinal == 3) {
                return 1;
            }
            if (ordinal == 4) {
                return 3;
            }
        }
        return 2;
    }

    /**
     * Any value other than 1 or 2 is stored as 0, just as in setSideMode.
     */
    public void setTurnMode(int mode) {
        if (mode != 1 && mode != 2) {
            mode = 0;
        }
        this.turnMode = mode;
    }

    /**
     * Returns false both without an engine and when the engine call throws.
     */
    public boolean isReaderActive() {
        boolean active = false;
        try {
            ReaderEngine engine = readerEngine;
            return engine != null ? engine.isReaderActive() : active;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isTwoPageMode() {
        ReaderEngine engine = readerEngine;
        // True only when the engine reports both boolean options 24 and 25 as true, each read with
        // a default of false.
        if (engine == null || !engine.getBooleanOption(24, false) || !readerEngine.getBooleanOption(25, false)) {
            return false;
        }
        return true;
    }

    public boolean isNightModeOn() {
        ReaderEngine engine = readerEngine;
        if (engine != null) {
            return engine.isNightModeOn();
        } else {
            return false;
        }
    }

    /**
     * This method and the engine wrappers after it print any Throwable the engine throws and
     * return the default result instead of propagating it.
     */
    public boolean isReading() {
        boolean z = false;
        try {
            ReaderEngine engine = this.readerEngine;
            if (engine != null) {
                z = engine.isReading();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return z;
    }

    public boolean isMenuVisible() {
        try {
            ReaderEngine engine = this.readerEngine;
            if (engine != null) {
                return engine.isMenuVisible();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getMetaValue(String key) {
        try {
            ReaderEngine engine = this.readerEngine;
            if (engine != null) {
                return engine.getMetaValue(key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public void refresh() {
        try {
            ReaderEngine engine = this.readerEngine;
            if (engine != null) {
                engine.refresh();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void updateSetting(int key, int value) {
        try {
            ReaderEngine engine = this.readerEngine;
            if (engine != null) {
                engine.updateSetting(key, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * dispatchStatsEvent sends the same arguments to eventSink instead; each one drops the event
     * while its handler is null.
     */
    public void dispatchEvent(long eventId, int eventType, Object... args) {
        EventHandler handler = this.eventDispatcher;
        if (handler != null) {
            handler.handle(eventId, eventType, args);
        }
    }

    public void bindReaderView(View view, String viewId) {
        try {
            ReaderEngine engine = this.readerEngine;
            if (engine != null) {
                engine.bindReaderView(view, viewId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void onLegacyEvent(String param1, int param2) {
    }

    public void setScreenOn(boolean screenOn) {
        try {
            ReaderEngine engine = this.readerEngine;
            if (engine == null) {
                return;
            }
            engine.setScreenOn(screenOn);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Returns false, so the caller treats the event as unhandled, both when there is no engine and
     * when the engine throws; in the second case the throwable's message is also logged under the
     * ReaderManager tag.
     */
    public boolean handleTouch(MotionEvent motionEvent) {
        try {
            ReaderEngine engine = this.readerEngine;
            if (engine != null) {
                return engine.handleTouch(motionEvent);
            }
        } catch (Throwable th) {
            Log.e("ReaderManager", String.valueOf(th.getMessage()));
            th.printStackTrace();
        }
        return false;
    }

    public void dispatchStatsEvent(long eventId, int eventType, Object... args) {
        EventHandler handler = this.eventSink;
        if (handler != null) {
            handler.handle(eventId, eventType, args);
        }
    }

    public void bindPageView(View view, String viewId) {
        try {
            ReaderEngine engine = this.readerEngine;
            if (engine != null) {
                engine.bindPageView(view, viewId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are logged under the ReaderManager tag and printed, never rethrown.
     */
    public void sendReaderCommand(String action, String payload) {
        try {
            ReaderEngine engine = this.readerEngine;
            if (engine != null) {
                engine.sendReaderCommand(action, payload);
            }
        } catch (Throwable th) {
            Log.e("ReaderManager", String.valueOf(th.getMessage()));
            th.printStackTrace();
        }
    }

    /**
     * Sends ReaderService the enable-auto-switch action with the flag under the enable extra. It
     * needs appContext from an earlier getInstance call, because both the intent and startService
     * use it.
     */
    public final void enableAutoSwitchService(boolean enable) {
        Intent intent = new Intent(appContext, ReaderService.class);
        intent.setAction("com.baidu.searchbox.reader.action.ENABLE_AUTO_SWITCH");
        intent.putExtra("enable", enable);
        appContext.startService(intent);
    }
}
