// Stand-in for the novel reader engine (reader.*): the extension registry (the plain engine has none).
package reader.common.extension;

public class ExtensionRegistry {
    private static final ExtensionRegistry INSTANCE = new ExtensionRegistry();

    private ExtensionRegistry() {
    }

    public static ExtensionRegistry getInstance() {
        return INSTANCE;
    }

    public Object query(String name, String param) {
        return null;
    }
}
