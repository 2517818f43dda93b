package app.reader.manager;

/**
 * Reader helper type held by ReaderManager.
 */
public class ReaderHelper {
}
