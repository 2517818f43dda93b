package app.reader.manager.option;

/**
 * Page turn animation. The order matters: ReaderManager.getPageAnimation maps the ordinals
 * 0, 1, 3 and 4 back to its mode numbers 0, 2, 1 and 3.
 */
public enum AnimationType {
    none,
    curl,
    slide,
    shift,
    scroll
}
