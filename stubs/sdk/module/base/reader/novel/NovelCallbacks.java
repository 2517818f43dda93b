// Stand-in for the Baidu novel SDK's global callbacks (module.base.reader.novel): where the host registers them (the plain novel page sends none).
package module.base.reader.novel;

public class NovelCallbacks {
    private static IoUtils callbacks;

    private NovelCallbacks() {
    }

    public static void register(IoUtils callbacks) {
        NovelCallbacks.callbacks = callbacks;
    }
}
