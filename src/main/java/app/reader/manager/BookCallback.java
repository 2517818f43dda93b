package app.reader.manager;

/**
 * Answer to ReaderManager.requestBook.
 */
public interface BookCallback {
    void onResult();
}
