// Stand-in for the Pangle content (short-video) SDK: the options of the full-screen video feed (unused by the plain one).
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener closeListener) {
        return this;
    }
}
