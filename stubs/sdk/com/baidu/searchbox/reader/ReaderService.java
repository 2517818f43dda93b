// Stand-in for the Baidu novel reader engine: its background service (the plain engine has no auto page switching to run).
package com.baidu.searchbox.reader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ReaderService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
