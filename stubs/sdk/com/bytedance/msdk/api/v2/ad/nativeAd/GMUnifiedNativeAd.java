// Stand-in for the GroMore mediation SDK: the native ad loader, handing the load to the custom network's adapter when one is set, else answering with plain ads.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

import standin.Main;

/**
 * Without a custom adapter, the load always answers with getAdCount plain ads and never calls
 * onAdLoadedFail. destroy reaches only the ads an adapter loaded.
 */
public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;
    private GMCustomNativeAdapter adapter;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        adapter = GMMediationAdSdk.newCustomNativeAdapter();
        if (adapter != null) {
            adapter.setLoadCallback(callback);
            adapter.load(context, slot, new GMCustomServiceConfig(adUnitId));
            return;
        }
        Main.post(() -> {
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) ads.add(new PlainNativeAd(context, slot.getWidth(), slot.getHeight()));
            callback.onAdLoaded(ads);
        });
    }

    public void destroy() {
        if (adapter != null) adapter.destroyAds();
    }
}
