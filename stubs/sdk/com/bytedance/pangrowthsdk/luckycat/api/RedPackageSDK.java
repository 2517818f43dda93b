// Stand-in for the Pangrowth red-packet (luckycat) SDK: init and account; as a service nobody is signed in to, it has no task tab to give.
package com.bytedance.pangrowthsdk.luckycat.api;

import android.app.Application;

import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount;
import com.bytedance.pangrowthsdk.luckycat.impl.RedPackageConfig;

public class RedPackageSDK {
    private RedPackageSDK() {
    }

    public static void init(Application application, RedPackageConfig config) {
    }

    public static void applyAccount(PangrowthAccount account) {
    }

    public static IPangrowthTaskTabFragment getFragment() {
        return null;
    }
}
