// Stand-in for the GroMore mediation SDK: a banner, a plain view whose "×" hides it and reports the close.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import standin.Main;
import standin.PlainAdView;

public class GMBannerAd {
    private final Activity activity;
    private GMBannerAdListener listener;
    private PlainAdView bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * The slot and ad unit id are ignored and the load always succeeds with a local view, unlike
     * GroMore, which requests a banner for the unit and can fail.
     */
    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        Main.post(() -> {
            PlainAdView view = new PlainAdView(activity, "Ad", "×");
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            view.corner.setOnClickListener(v -> {
                view.setVisibility(View.GONE);
                if (listener != null) listener.onAdClosed();
            });
            view.onFirstAttach(() -> Main.post(() -> {
                if (listener != null) listener.onAdShow();
            }));
            bannerView = view;
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        listener = null;
        bannerView = null;
    }
}
