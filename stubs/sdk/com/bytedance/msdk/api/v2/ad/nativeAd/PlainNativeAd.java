// Stand-in for the GroMore mediation SDK: the stand-in's own native ad, a plain view whose "×" opens the SDK dislike dialog.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;

import standin.DislikeDialog;
import standin.PlainAdView;

/**
 * render reports success at once with the slot's dp size instead of measuring a creative, and the
 * show report fires on first attach of this plain view.
 */
class PlainNativeAd extends GMCustomNativeAd {
    private final PlainAdView view;
    private final float widthDp;
    private final float heightDp;

    PlainNativeAd(Context context, float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        view = new PlainAdView(context, "Ad", "×");
        view.setOnClickListener(v -> callNativeAdClick());
        view.corner.setOnClickListener(v -> showDislike());
        view.onFirstAttach(this::callNativeAdShow);
    }

    @Override
    public boolean hasDislike() {
        return true;
    }

    @Override
    public View getExpressView() {
        return view;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
    }

    @Override
    public void render() {
        callNativeRenderSuccess(widthDp, heightDp);
    }

    private void showDislike() {
        GMDislikeCallback callback = getDislikeCallback();
        if (callback == null || getDislikeActivity() == null) return;
        DislikeDialog.show(getDislikeActivity(), new DislikeDialog.Answer() {
            @Override
            public void onSelected(int position, String reason) {
                callback.onSelected(position, reason);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
        callback.onShow();
    }
}
