// Stand-in for the Tencent GDT ad SDK: an interstitial, shown as a plain view over the activity with "×".
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;

import standin.Main;
import standin.PlainAdView;

/**
 * loadAD always succeeds, calling onADReceive and then onRenderSuccess, so onNoAD, onRenderFail
 * and onVideoCached are never called; posId and the video option are ignored.
 */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        Main.post(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public int getECPM() {
        return -1;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        PlainAdView view = new PlainAdView(activity, "Ad", "×");
        view.setOnClickListener(v -> listener.onADClicked());
        view.corner.setOnClickListener(v -> {
            content.removeView(view);
            listener.onADClosed();
        });
        view.onFirstAttach(() -> Main.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        }));
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
