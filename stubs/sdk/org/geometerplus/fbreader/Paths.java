// Stand-in for the FBReader-based reader engine: its file locations.
package org.geometerplus.fbreader;

public class Paths {
    private Paths() {
    }

    public static String cacheDirectory() {
        return System.getProperty("java.io.tmpdir");
    }
}
