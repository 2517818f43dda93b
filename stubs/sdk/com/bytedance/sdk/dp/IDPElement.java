// Stand-in for the Pangle content (short-video) SDK: a loaded content element (a video card).
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement {
    View getView();

    void reportShow();

    void destroy();
}
