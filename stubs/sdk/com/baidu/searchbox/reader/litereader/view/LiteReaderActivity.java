// Stand-in for the Baidu novel reader engine: the light reader screen, a plain activity on its first page.
package com.baidu.searchbox.reader.litereader.view;

import android.app.Activity;

public class LiteReaderActivity extends Activity {
    public int getCurrentPageIndex() {
        return 0;
    }
}
