// Stand-in for the GroMore mediation SDK: an interstitial, loaded by the custom network's adapter when one is set, else a plain view over the activity with "×".
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import standin.Main;
import standin.PlainAdView;

/**
 * Without a custom adapter, the load always succeeds on the main thread and no network is asked,
 * so the fail callback never fires. showAd then covers the content view with a full-size plain
 * view.
 */
public class GMInterstitialFullAd {
    private final Activity activity;
    private final String adUnitId;
    private GMCustomInterstitialAdapter adapter;
    private boolean loaded;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        adapter = GMMediationAdSdk.newCustomInterstitialAdapter();
        if (adapter != null) {
            adapter.setLoadCallback(callback);
            adapter.load(activity, slot, new GMCustomServiceConfig(adUnitId));
            return;
        }
        Main.post(() -> {
            loaded = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public boolean isReady() {
        if (adapter != null) return adapter.isReadyStatus() == GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        return loaded;
    }

    public void showAd(Activity activity) {
        if (adapter != null) {
            adapter.showAd(activity);
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        PlainAdView view = new PlainAdView(activity, "Ad", "×");
        view.corner.setOnClickListener(v -> content.removeView(view));
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
