// Stand-in for the GroMore mediation SDK: the init side of a custom network, which the app subclasses.
package com.bytedance.msdk.api.v2.ad.custom.init;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;

import java.util.Map;

public abstract class GMCustomAdapterConfiguration {
    private boolean initSuccess;

    public abstract void initializeADN(Context context, GMCustomInitConfig config, Map<String, Object> localExtra);

    public abstract String getAdapterSdkVersion();

    public abstract String getNetworkSdkVersion();

    public final void callInitSuccess() {
        initSuccess = true;
    }

    /** Stand-in wiring for GMMediationAdSdk: loads go to this network only after it reported init success. */
    public final boolean isInitSuccess() {
        return initSuccess;
    }
}
