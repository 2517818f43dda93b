// Stand-in for the GroMore mediation SDK: a native ad of a custom network; its reports reach the app's native ad listener.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.view.View;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

import standin.Main;

public abstract class GMCustomBaseNativeAd extends GMNativeAd {
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
    }

    /** The stand-in runs no auction, so the price is not used. */
    public void setBiddingPrice(double price) {
    }

    /** Called when the host destroys the loader that delivered this ad. */
    public void onDestroy() {
    }

    public final void callNativeAdShow() {
        Main.post(() -> {
            GMNativeExpressAdListener l = getNativeAdListener();
            if (l != null) l.onAdShow();
        });
    }

    public final void callNativeAdClick() {
        Main.post(() -> {
            GMNativeExpressAdListener l = getNativeAdListener();
            if (l != null) l.onAdClick();
        });
    }

    public final void callNativeRenderSuccess(float width, float height) {
        Main.post(() -> {
            GMNativeExpressAdListener l = getNativeAdListener();
            if (l != null) l.onRenderSuccess(width, height);
        });
    }

    public final void callNativeRenderFail(View view, String msg, int code) {
        Main.post(() -> {
            GMNativeExpressAdListener l = getNativeAdListener();
            if (l != null) l.onRenderFail(view, msg, code);
        });
    }
}
