// Stand-in for the GroMore mediation SDK: a custom network's native adapter, which the app subclasses; the ads it loads reach the app's load callback.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

import standin.Main;

public abstract class GMCustomNativeAdapter {
    private GMNativeAdLoadCallback loadCallback;
    private final List<GMCustomBaseNativeAd> loaded = new ArrayList<>();

    public abstract void load(Context context, GMAdSlotNative slot, GMCustomServiceConfig serviceConfig);

    /** 0: a waterfall network, not client bidding. */
    public int getBiddingType() {
        return 0;
    }

    /** Stand-in wiring for GMUnifiedNativeAd: where the loaded ads go. */
    public final void setLoadCallback(GMNativeAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public final void callLoadSuccess(List<? extends GMCustomBaseNativeAd> ads) {
        List<GMNativeAd> list = new ArrayList<>(ads);
        loaded.addAll(ads);
        Main.post(() -> {
            if (loadCallback != null) loadCallback.onAdLoaded(list);
        });
    }

    /** Stand-in wiring for GMUnifiedNativeAd.destroy: each ad this adapter loaded is destroyed. */
    public final void destroyAds() {
        for (GMCustomBaseNativeAd ad : loaded) ad.onDestroy();
        loaded.clear();
    }

    public final void callLoadFail(GMCustomAdError error) {
        Main.post(() -> {
            if (loadCallback != null) loadCallback.onAdLoadedFail(GMCustomAdError.toAdError(error));
        });
    }
}
