package app.reader.manager;

import reader.common.bookmark.BookmarkData;

/**
 * A bookmark read back from its file by ReaderManager.loadBookmark.
 */
public class Bookmark {
    public final BookmarkData data;

    public Bookmark(BookmarkData data) {
        this.data = data;
    }
}
