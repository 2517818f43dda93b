/*
 * Declares the host-side operations the reader relies on: creating views and menus, reporting
 * errors, statistics and read time, reading and saving settings, answering login, network and
 * download queries, and launching reader activities. ReaderManager holds one implementation in its
 * public callback field. The only method ReaderManager calls on it is startReader, from its three
 * open methods. The interface keeps no state of its own and sets no call order; any ordering comes
 * from the callers and the implementation.
 */
package app.reader.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.reader.manager.engine.BookViewOptions;
import app.reader.manager.engine.ChapterCallback;
import app.reader.manager.engine.ListenerCallback;

import com.baidu.searchbox.reader.view.ReaderMenu;

import java.util.HashMap;

import org.json.JSONObject;

public interface ReaderDelegate {
    boolean canReadBook(BookInfo bookInfo);

    boolean checkBookAccess(Context context, BookInfo bookInfo);

    void clearCache();

    ImageView createBookCoverView(Context context);

    View createBookmarkView(String first, String second, String third);

    /**
     * The PayStatus argument is one of DEFAULT, NOT_LOGIN or NOT_PAY and is passed along with the
     * book and the settings the listener acts on.
     */
    View.OnClickListener createButtonClickListener(Context context, PayStatus payStatus, BookInfo bookInfo, ReaderSettings readerSettings);

    View createFooterView(String first, String second);

    View createHeaderView(Context context, ReaderSettings readerSettings);

    View createMenuView(boolean enabled);

    View createPopupView(String key, Object data);

    ReaderMenu createReaderMenu(BookInfo info);

    boolean ensureReaderReady();

    void fillInfoPanel(Context context, BookInfo bookInfo, LinearLayout linearLayout);

    int getBookLength();

    String getBookName();

    long getChapterStartTime();

    String getCurrentChapterName();

    String getDownloadPath(String id);

    int getFontSizeOf(int level);

    long getLastReadTime();

    boolean isInsideRegion(float x, float y);

    JSONObject getReadConfig();

    String getSettingValue(String key, String defaultValue);

    String getUserId();

    int getReadProgress();

    int getScreenOrientation();

    String getBookAuthor();

    boolean handleOpen(Context context, BookInfo bookInfo, boolean enabled);

    boolean isBookLocal(String id);

    boolean isBookmarked();

    boolean isDownloaded();

    boolean isNetworkAvailable();

    boolean isTtsPlaying();

    void logMessage(String message);

    boolean hasFeature(String feature);

    void onAttachContext(Context context);

    void onBookChanged(BookInfo bookInfo);

    void onBookDownloaded(BookInfo bookInfo);

    void onBookOpened(BookInfo bookInfo);

    void onBookSelected(BookInfo bookInfo);

    void onBookClosed(BookInfo bookInfo);

    void onLowMemory(Context context);

    void onReaderExit();

    void onReaderResume();

    void onResultReceived(Object result);

    void onSaveState(Context context, Bundle bundle);

    /**
     * The chapter is identified by a long here, while ReaderManager.getCurrentChapterId hands out
     * chapter ids as strings, so a caller bridging the two has to convert.
     */
    void openChapter(long chapterId, BookInfo bookInfo, String format, String format2);

    void onBookPurchased(BookInfo bookInfo);

    void onBookRemoved(BookInfo bookInfo);

    void recordEvent(String first, String second, String third);

    void recycle();

    void removeBook(String id);

    /**
     * Takes six positional strings plus a map of extra pairs; the signature gives the positions no
     * meaning, so callers and the implementation must agree on their order.
     */
    void reportError(String param1, String param2, String param3, String param4, String param5, String param6, HashMap<String, String> hashMap);

    void reportStats(Context uiContext, String key, JSONObject payload);

    void reportReadTime(String id, long time, String extra);

    void runOnUi(boolean delayed, Runnable runnable);

    void saveSetting(String key, String value);

    void seekTo(long pos);

    void setBookFavorite(boolean isFavorite, BookInfo bookInfo);

    void setLockState(boolean locked, boolean record);

    void setNightMode(boolean night);

    void setRange(long rangeStart, long rangeEnd);

    void showDialog(Context uiCtx);

    void showErrorTip(String message);

    void showMessage(Context context, String message);

    void showMenu();

    void showNotice(String message, String actionText, int type);

    void showOverlay(String text, View anchor);

    /**
     * ReaderManager calls this from openReader, openBook and openLiteReader, each time with an
     * intent whose component already names a reader activity and just after setting launching and
     * clearing pendingLaunch; openLiteReader passes the application context, so the context need
     * not be an Activity.
     */
    void startReader(Context context, Intent intent, boolean newTask);

    void syncReadState(long time, boolean flag, String extra);

    void updateBookState(boolean byServer, boolean silent, String extra, BookInfo info);

    void bindListener(String event, ListenerCallback callback);

    void bindTitleView(String id, View view);

    boolean isChapterCached(long chapterId);

    void bindBookView(BookInfo bookInfo, BookViewOptions options);

    String buildUrl(String base, String token);

    String formatTime(long epochMillis);

    boolean isSameBook(String id1, String id2);

    void addShortcut(String first, String second);

    BookInfo copyBook(BookInfo bookInfo);

    /**
     * Both the argument and the result are plain Object, so callers have to cast whatever comes
     * back.
     */
    Object callExtension(String name, Object param);

    void setBrightnessLevel(int level);

    void setVolumeKey(boolean enabled);

    boolean tryOpenBook(Context context, BookInfo bookInfo);

    void setLastReadFlag(long param, boolean flag);

    void hideMenu();

    boolean hasPermission(String permission);

    boolean isPageBookmarked(int page, BookInfo info);

    boolean isLoggedIn();

    boolean isAutoScrolling();

    boolean isPageAnimating();

    void setChapterCallback(int seconds, ChapterCallback callback);

    /**
     * Returns ReaderOptions, a different type from the ReaderSettings taken by createHeaderView,
     * createButtonClickListener and applyBookSettings.
     */
    ReaderOptions getReaderSettings();

    /**
     * Same arguments as setChapterCallback plus a paused flag.
     */
    void setPageCallback(int seconds, ChapterCallback callback, boolean paused);

    void applyBookSettings(BookInfo bookInfo, ReaderSettings settings);

    void setViewVisibility(View view, int visibility);

    /**
     * The data is an untyped Object, so the implementation decides how to read each key.
     */
    void putExtraData(String key, Object data);

    void putCacheEntry(String key, String json);
}
