// Stand-in for the GroMore mediation SDK: a custom network's native ad with video reports, which the app subclasses.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;

public abstract class GMCustomNativeAd extends GMCustomBaseNativeAd {
    // Video reports go to a video listener, which the app never sets.

    public final void callNativeVideoStart() {
    }

    public final void callNativeVideoPause() {
    }

    public final void callNativeVideoCompleted() {
    }

    public final void callNativeVideoError(GMCustomAdError error) {
    }
}
