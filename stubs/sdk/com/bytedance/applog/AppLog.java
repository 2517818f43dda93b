// Stand-in for the AppLog analytics SDK: init makes a local device id and hands it to the observers, posted; no server is asked.
package com.bytedance.applog;

import android.content.Context;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Main;

public class AppLog {
    private static final List<IDataObserver> OBSERVERS = new CopyOnWriteArrayList<>();
    private static String did;

    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
        Main.post(() -> {
            if (did != null) return;
            did = UUID.randomUUID().toString().replace("-", "");
            for (IDataObserver observer : OBSERVERS) observer.onIdLoaded(did, "", "");
        });
    }

    public static String getDid() {
        return did;
    }

    public static void addDataObserver(IDataObserver observer) {
        OBSERVERS.add(observer);
    }
}
