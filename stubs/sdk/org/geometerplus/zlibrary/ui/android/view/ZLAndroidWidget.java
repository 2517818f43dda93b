// Stand-in for the FBReader-based reader engine: the page widget view.
package org.geometerplus.zlibrary.ui.android.view;

import android.content.Context;
import android.view.View;

import reader.core.widget.ShiftViewController;

public class ZLAndroidWidget extends View {
    private final ShiftViewController shiftViewController = new ShiftViewController();

    public ZLAndroidWidget(Context context) {
        super(context);
    }

    public ShiftViewController getShiftViewController() {
        return shiftViewController;
    }
}
