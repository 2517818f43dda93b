// Stand-in for the GroMore mediation SDK: a custom network's splash adapter, which the app subclasses; its reports reach the app's splash callbacks.
package com.bytedance.msdk.api.v2.ad.custom.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import standin.Main;

/**
 * Price arguments are dropped, so client bidding gets no price from this adapter, whereas the SDK
 * uses it. Load, show, click, skip and dismiss reports reach the callbacks only if setCallbacks
 * was called first.
 */
public abstract class GMCustomSplashAdapter {
    private GMSplashAdLoadCallback loadCallback;
    private GMSplashAdListener listener;
    private boolean loaded;

    public abstract void load(Context context, GMAdSlotSplash slot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(ViewGroup container);

    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return loaded ? GMAdConstant.AdIsReadyStatus.AD_IS_READY : GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /** 0: a waterfall network, not client bidding. */
    public int getBiddingType() {
        return 0;
    }

    /** Stand-in wiring for GMSplashAd: where this adapter's reports go. */
    public final void setCallbacks(GMSplashAdLoadCallback loadCallback, GMSplashAdListener listener) {
        this.loadCallback = loadCallback;
        this.listener = listener;
    }

    public final void callLoadSuccess() {
        loaded = true;
        Main.post(() -> {
            if (loadCallback != null) loadCallback.onSplashAdLoadSuccess();
        });
    }

    public final void callLoadSuccess(double price) {
        callLoadSuccess();
    }

    public final void callLoadFail(GMCustomAdError error) {
        Main.post(() -> {
            if (loadCallback != null) loadCallback.onSplashAdLoadFail(GMCustomAdError.toAdError(error));
        });
    }

    public final void callSplashAdShow() {
        Main.post(() -> {
            if (listener != null) listener.onAdShow();
        });
    }

    public final void callSplashAdClicked() {
        Main.post(() -> {
            if (listener != null) listener.onAdClicked();
        });
    }

    public final void callSplashAdSkip() {
        Main.post(() -> {
            if (listener != null) listener.onAdSkip();
        });
    }

    public final void callSplashAdDismiss() {
        Main.post(() -> {
            if (listener != null) listener.onAdDismiss();
        });
    }
}
