// Stand-in for the Tencent GDT ad SDK: a splash ad, a plain view with "Skip" that is dismissed by skip or after a 5 s countdown.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import standin.Main;
import standin.PlainAdView;

public class SplashAD {
    /** How long a fetched ad stays valid. */
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final SplashADListener listener;
    private long expireTimestamp;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void preLoad() {
    }

    public void fetchAdOnly() {
        Main.post(() -> {
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
            listener.onADLoaded(expireTimestamp);
        });
    }

    public boolean isValid() {
        return expireTimestamp != 0 && SystemClock.elapsedRealtime() < expireTimestamp;
    }

    public int getECPM() {
        return -1;
    }

    public void showAd(ViewGroup container) {
        PlainAdView view = new PlainAdView(context, "Ad", "Skip");
        view.setOnClickListener(v -> listener.onADClicked());
        view.corner.setOnClickListener(v -> dismiss());
        view.onFirstAttach(() -> Main.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            Main.postDelayed(this::dismiss, 5000);
        }));
        container.addView(view);
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        listener.onADDismissed();
    }
}
