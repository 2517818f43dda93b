package app.reader.manager;

/**
 * The host's data of one chapter, attached to the engine's chapter; cid is the host's chapter id.
 */
public class ChapterInfo {
    public String cid;
}
