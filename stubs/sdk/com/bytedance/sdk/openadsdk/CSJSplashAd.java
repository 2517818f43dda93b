// Stand-in for the Pangle (CSJ) ad SDK: a splash ad, a plain view with "Skip" that closes by skip or after a 5 s countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.Main;
import standin.PlainAdView;

public class CSJSplashAd {
    private static final int CLOSE_SKIP = 1;
    private static final int CLOSE_COUNTDOWN = 2;

    private final PlainAdView view;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context) {
        view = new PlainAdView(context, "Ad", "Skip");
        // A click here only reports to the listener and nothing opens, unlike the SDK, which opens
        // the ad's target.
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        view.corner.setOnClickListener(v -> close(CLOSE_SKIP));
        view.onFirstAttach(() -> Main.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
            Main.postDelayed(() -> close(CLOSE_COUNTDOWN), 5000);
        }));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
