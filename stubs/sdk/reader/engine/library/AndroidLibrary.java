// Stand-in for the novel reader engine (reader.*): the Android library singleton and the reader screen it runs in.
package reader.engine.library;

import org.geometerplus.zlibrary.core.library.ZLibrary;

import reader.engine.activity.ReaderActivityBase;

public class AndroidLibrary extends ZLibrary {
    private ReaderActivityBase activity;

    public ReaderActivityBase getActivity() {
        return activity;
    }
}
