// Stand-in for the GroMore mediation SDK: the interstitial request a custom interstitial adapter gets.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial {
    GMAdSlotInterstitial() {
    }
}
