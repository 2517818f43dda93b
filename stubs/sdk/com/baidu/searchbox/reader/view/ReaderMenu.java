// Stand-in for the Baidu novel reader engine: the reader's menu view, which the host app makes.
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.widget.FrameLayout;

public class ReaderMenu extends FrameLayout {
    public ReaderMenu(Context context) {
        super(context);
    }
}
