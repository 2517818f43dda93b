// Stand-in for the GroMore mediation SDK: the AdMob native options of a banner request (unused by the stand-in).
package com.bytedance.msdk.api.v2.slot;

public class GMAdmobNativeAdOptions {
    GMAdmobNativeAdOptions() {
    }
}
