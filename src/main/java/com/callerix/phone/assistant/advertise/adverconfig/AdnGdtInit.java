/*
 * Initializes the network SDK for the mediation layer. initializeADN runs GDTAdSdk.init and then
 * reports success right away, while the static intiSDK runs the same init without reporting
 * anything.
 */
package com.callerix.phone.assistant.advertise.adverconfig;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.Map;

public class AdnGdtInit extends GMCustomAdapterConfiguration
{
    public static void intiSDK(Context context){
        GDTAdSdk.init(context,"YOUR_GDT_APP_ID");
    }
    @Override
    public void initializeADN(Context context, GMCustomInitConfig gmCustomInitConfig, Map<String, Object> map)
    {
        GDTAdSdk.init(context,"YOUR_GDT_APP_ID");
        callInitSuccess();
    }

    @Override
    public String getAdapterSdkVersion()
    {
        return "1.0.0.1";
    }

    @Override
    public String getNetworkSdkVersion()
    {
        return "4.0.0.1";
    }
}
