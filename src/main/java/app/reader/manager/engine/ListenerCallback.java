package app.reader.manager.engine;

/**
 * Reader type passed between ReaderManager and the host's ReaderDelegate.
 */
public interface ListenerCallback {
}
