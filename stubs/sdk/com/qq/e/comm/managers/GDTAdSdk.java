// Stand-in for the Tencent GDT ad SDK: init (nothing to set up in the stand-in).
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
