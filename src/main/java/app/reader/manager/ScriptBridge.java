package app.reader.manager;

/**
 * Runs the reader's named scripts in the host. The host sets instance; while it is null,
 * ReaderManager.invokeScript answers null.
 */
public abstract class ScriptBridge {
    public static ScriptBridge instance;

    public abstract Object invoke(String script, Object... args);
}
