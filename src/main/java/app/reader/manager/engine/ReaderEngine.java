package app.reader.manager.engine;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.reader.manager.ChapterInfo;
import app.reader.manager.ReaderDelegate;
import app.reader.manager.ReaderManager;
import app.reader.manager.option.AnimationType;
import app.reader.model.parser.BookmarkParser;
import reader.common.bookmark.BookmarkData;
import reader.core.model.Chapter;
import reader.core.model.ChapterList;
import reader.core.option.Option;
import reader.core.text.style.StyleCollection;
import reader.engine.app.ReaderApp;

/**
 * The host's reader engine: the engine's ReaderApp plus the reading state and settings that
 * ReaderManager asks for. The last one made is ReaderEngine.instance.
 */
public class ReaderEngine extends ReaderApp {
    public static ReaderEngine instance;

    /** Line spacing values set by the three line spacing actions. */
    static final int LINE_SPACE_CLOSE = 8;
    static final int LINE_SPACE_MIDDLE = 12;
    static final int LINE_SPACE_LOOSE = 15;

    private String bookId = "";
    private int chapterIndex = -1;
    private int bookPosition = -1;
    private int currentPage = -1;
    private AnimationType pageAnimation = AnimationType.curl;
    private boolean menuVisible;
    private boolean screenOn;
    private final Map<Integer, Boolean> booleanOptions = new HashMap<>();
    private final Map<Integer, Integer> settings = new HashMap<>();
    private final Map<String, String> metaValues = new HashMap<>();
    private final Map<String, View> boundViews = new HashMap<>();

    public ReaderEngine(Context context) {
        super(context);
        Option<Integer> lineSpace = StyleCollection.getInstance().getBaseStyle().lineSpaceOption;
        actionMap.put("lineSpaceClose", args -> lineSpace.setValue(LINE_SPACE_CLOSE));
        actionMap.put("lineSpaceMiddle", args -> lineSpace.setValue(LINE_SPACE_MIDDLE));
        actionMap.put("lineSpaceLoose", args -> lineSpace.setValue(LINE_SPACE_LOOSE));
        if (BookmarkData.parser == null) {
            BookmarkData.parser = new BookmarkParser();
        }
        instance = this;
    }

    /**
     * Called by the reader screen when it opens a book at a chapter and position; until then the
     * book id is "" and positions are -1.
     */
    public void openBook(String bookId, int chapterIndex, int position) {
        this.bookId = bookId != null ? bookId : "";
        this.chapterIndex = chapterIndex;
        this.bookPosition = position;
        this.currentPage = 0;
    }

    public String getCurrentBookId() {
        return bookId;
    }

    /**
     * The cid of the current chapter: the host's ChapterInfo when present, else "".
     */
    public String getCurrentChapterId() {
        ChapterList chapterList = getBookModel().chapterModel.chapterList;
        Chapter chapter = chapterList.getChapter(chapterIndex);
        ChapterInfo info = chapter != null ? chapter.chapterInfo : null;
        return info != null && info.cid != null ? info.cid : "";
    }

    public int getBookPosition() {
        return bookPosition;
    }

    public void setCurrentPage(int page) {
        if (page >= 0 && page < getPageCount()) {
            currentPage = page;
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * One page per chapter of the open book; -1 while no book is open.
     */
    public int getPageCount() {
        return bookId.isEmpty() ? -1 : getBookModel().chapterModel.chapterList.chapters.size();
    }

    /**
     * The host turns the level into a font size; without a host delegate the level is the size.
     */
    public void setFontSizeLevel(int level) {
        ReaderDelegate delegate = ReaderManager.sInstance.callback;
        int size = delegate != null ? delegate.getFontSizeOf(level) : level;
        if (size > 0) {
            fontSizeOption.setValue(size);
        }
    }

    public void setPageAnimation(AnimationType animation) {
        if (animation != null) {
            pageAnimation = animation;
        }
    }

    public AnimationType getPageAnimation() {
        return pageAnimation;
    }

    public boolean isAutoTurnOn() {
        return "true".equals(metaValues.get("autoTurn"));
    }

    public boolean isReadingModeOn() {
        return "true".equals(metaValues.get("readingMode"));
    }

    public boolean isSpeakerOn() {
        return "true".equals(metaValues.get("speaker"));
    }

    public boolean isNightModeOn() {
        return "true".equals(metaValues.get("night"));
    }

    public boolean isMenuVisible() {
        return menuVisible;
    }

    /**
     * Active while a book is open and the screen is kept on for it.
     */
    public boolean isReaderActive() {
        return !bookId.isEmpty() && screenOn;
    }

    public boolean isReading() {
        return !bookId.isEmpty() && !menuVisible;
    }

    public boolean getBooleanOption(int key, boolean defaultValue) {
        Boolean value = booleanOptions.get(key);
        return value != null ? value : defaultValue;
    }

    public String getMetaValue(String key) {
        return metaValues.get(key);
    }

    /**
     * Redraws the bound page views.
     */
    public void refresh() {
        for (View view : boundViews.values()) {
            view.invalidate();
        }
    }

    /**
     * Numbered settings; a value of 0 or 1 also sets the boolean option of the same key.
     */
    public void updateSetting(int key, int value) {
        settings.put(key, value);
        if (value == 0 || value == 1) {
            booleanOptions.put(key, value == 1);
        }
    }

    public void bindReaderView(View view, String viewId) {
        bind(view, viewId);
    }

    public void bindPageView(View view, String viewId) {
        bind(view, viewId);
    }

    private void bind(View view, String viewId) {
        if (viewId == null) {
            return;
        }
        if (view == null) {
            boundViews.remove(viewId);
        } else {
            boundViews.put(viewId, view);
        }
    }

    public void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
        for (View view : boundViews.values()) {
            view.setKeepScreenOn(screenOn);
        }
    }

    /**
     * A tap in the middle third of the page view shows or hides the menu; other touches are not
     * consumed.
     */
    public boolean handleTouch(MotionEvent event) {
        if (event == null || event.getActionMasked() != MotionEvent.ACTION_UP) {
            return false;
        }
        View page = boundViews.isEmpty() ? null : boundViews.values().iterator().next();
        int width = page != null ? page.getWidth() : 0;
        if (width <= 0 || event.getX() < width / 3f || event.getX() > width * 2 / 3f) {
            return false;
        }
        menuVisible = !menuVisible;
        return true;
    }

    /**
     * Stores the payload as the reader value named by the action ("night", "autoTurn",
     * "readingMode" and "speaker" are switched on by "true"); getMetaValue reads it back.
     */
    public void sendReaderCommand(String action, String payload) {
        if (action != null) {
            metaValues.put(action, payload);
        }
    }
}
