// Stand-in for the GroMore mediation SDK: a splash, loaded by the custom network's adapter when one is set, else a plain view with "Skip" and a 5 s countdown.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import standin.Main;
import standin.PlainAdView;

/**
 * The fallback network info is ignored, so no backup network is tried. Without an adapter, the
 * load always succeeds and neither onAdShowFail nor onAdLoadTimeout is ever called.
 */
public class GMSplashAd {
    private final Activity activity;
    private final String adUnitId;
    private GMSplashAdListener listener;
    private GMCustomSplashAdapter adapter;
    private boolean ended;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        adapter = GMMediationAdSdk.newCustomSplashAdapter();
        if (adapter != null) {
            adapter.setCallbacks(callback, listener);
            adapter.load(activity, slot, new GMCustomServiceConfig(adUnitId));
            return;
        }
        Main.post(callback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        if (adapter != null) {
            adapter.showAd(container);
            return;
        }
        PlainAdView view = new PlainAdView(activity, "Ad", "Skip");
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        view.corner.setOnClickListener(v -> end(true));
        view.onFirstAttach(() -> Main.post(() -> {
            if (listener != null) listener.onAdShow();
            Main.postDelayed(() -> end(false), 5000);
        }));
        container.addView(view);
    }

    private void end(boolean skipped) {
        if (ended) return;
        ended = true;
        if (listener == null) return;
        if (skipped) listener.onAdSkip();
        else listener.onAdDismiss();
    }
}
