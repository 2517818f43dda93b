package app.reader.ui.menu;

/**
 * Reader menu type held by ReaderManager.
 */
public interface MenuController {
}
