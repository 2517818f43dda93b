// Stand-in for the FBReader-based reader engine: the reader screen; the plain one has no popup and nothing to redraw.
package org.geometerplus.android.fbreader;

import reader.engine.activity.ReaderActivityBase;

public class FBReader extends ReaderActivityBase {
    /** Whether a popup is showing. */
    public boolean L1() {
        return false;
    }

    /** Hides the popup. */
    public void F1() {
    }

    /** Redraws the page. */
    public void G1() {
    }

    /** Updates the reader after a setting changed. */
    public void j0() {
    }
}
