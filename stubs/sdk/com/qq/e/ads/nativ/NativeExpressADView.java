// Stand-in for the Tencent GDT ad SDK: an express ad view, a plain view whose click, show and "×" reach the loader's listener.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.pi.AdData;

import standin.Main;
import standin.PlainAdView;

public class NativeExpressADView extends PlainAdView {
    private static final int PATTERN_IMAGE_TEXT = 1;

    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context, "Ad", "×");
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
        corner.setOnClickListener(v -> listener.onADClosed(this));
        onFirstAttach(() -> Main.post(() -> listener.onADExposure(this)));
    }

    public int getECPM() {
        return -1;
    }

    public AdData getBoundData() {
        return () -> PATTERN_IMAGE_TEXT;
    }

    /** The stand-in's ads have no video, so the media listener is never called. */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public boolean isValid() {
        return true;
    }

    public void render() {
        Main.post(() -> listener.onRenderSuccess(this));
    }

    /** The stand-in's view holds no player or other resource to release. */
    public void destroy() {
    }
}
