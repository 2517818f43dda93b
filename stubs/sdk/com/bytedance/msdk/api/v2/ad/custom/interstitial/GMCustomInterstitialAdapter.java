// Stand-in for the GroMore mediation SDK: a custom network's interstitial adapter, which the app subclasses; its load reports reach the app's interstitial callback.
package com.bytedance.msdk.api.v2.ad.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import standin.Main;

public abstract class GMCustomInterstitialAdapter {
    private GMInterstitialFullAdLoadCallback loadCallback;
    private boolean loaded;

    public abstract void load(Context context, GMAdSlotInterstitial slot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return loaded ? GMAdConstant.AdIsReadyStatus.AD_IS_READY : GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /** 0: a waterfall network, not client bidding. */
    public int getBiddingType() {
        return 0;
    }

    /** Stand-in wiring for GMInterstitialFullAd: where this adapter's load reports go. */
    public final void setLoadCallback(GMInterstitialFullAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public final void callLoadSuccess() {
        loaded = true;
        Main.post(() -> {
            if (loadCallback != null) {
                loadCallback.onInterstitialFullAdLoad();
                loadCallback.onInterstitialFullCached();
            }
        });
    }

    public final void callLoadSuccess(double price) {
        callLoadSuccess();
    }

    public final void callLoadFail(GMCustomAdError error) {
        Main.post(() -> {
            if (loadCallback != null) loadCallback.onInterstitialFullLoadFail(GMCustomAdError.toAdError(error));
        });
    }

    // Show, click and close reports go to an interstitial listener, which the app never sets.

    public final void callInterstitialAdOpened() {
    }

    public final void callInterstitialShow() {
    }

    public final void callInterstitialAdClick() {
    }

    public final void callInterstitialAdLeftApplication() {
    }

    public final void callInterstitialClosed() {
    }
}
