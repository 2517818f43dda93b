// Stand-in for the GroMore mediation SDK: a loaded native ad as the app sees it (a custom network's ad or the stand-in's plain one).
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public abstract class GMNativeAd {
    private GMNativeExpressAdListener nativeAdListener;
    private Activity dislikeActivity;
    private GMDislikeCallback dislikeCallback;

    public boolean hasDislike() {
        return false;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        nativeAdListener = listener;
    }

    public abstract View getExpressView();

    public abstract void render();

    protected final GMNativeExpressAdListener getNativeAdListener() {
        return nativeAdListener;
    }

    protected final Activity getDislikeActivity() {
        return dislikeActivity;
    }

    protected final GMDislikeCallback getDislikeCallback() {
        return dislikeCallback;
    }
}
