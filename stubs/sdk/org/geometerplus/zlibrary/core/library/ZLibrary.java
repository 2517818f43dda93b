// Stand-in for the FBReader-based reader engine: the library singleton, set when one is made.
package org.geometerplus.zlibrary.core.library;

public abstract class ZLibrary {
    private static ZLibrary instance;

    protected ZLibrary() {
        instance = this;
    }

    public static ZLibrary Instance() {
        return instance;
    }
}
