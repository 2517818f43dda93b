package app.reader.manager;

/**
 * Reader type passed between ReaderManager and the host's ReaderDelegate.
 */
public class ReaderOptions {
}
