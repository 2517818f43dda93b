// Stand-in for the GroMore mediation SDK: init, and the custom network (the app's AdnGdt* adapters) that loads are handed to.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;

import java.util.HashMap;
import java.util.function.Supplier;

public class GMMediationAdSdk {
    private static Context appContext;
    private static GMCustomAdapterConfiguration customAdn;
    private static boolean customAdnInitStarted;
    private static Supplier<? extends GMCustomSplashAdapter> splashAdapters;
    private static Supplier<? extends GMCustomNativeAdapter> nativeAdapters;
    private static Supplier<? extends GMCustomInterstitialAdapter> interstitialAdapters;

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig config) {
        appContext = context.getApplicationContext();
        initCustomAdn();
    }

    /**
     * Stands in for the custom-network entry of the mediation backend's config, which names the adapter classes:
     * once the network's init reports success, each splash, native or interstitial load goes to a new adapter from
     * that kind's factory. A kind without a factory, or a network not (yet) initialised, gets the stand-in's own
     * plain ad.
     */
    public static void setCustomAdn(GMCustomAdapterConfiguration configuration,
                                    Supplier<? extends GMCustomSplashAdapter> splash,
                                    Supplier<? extends GMCustomNativeAdapter> nativeAd,
                                    Supplier<? extends GMCustomInterstitialAdapter> interstitial) {
        customAdn = configuration;
        customAdnInitStarted = false;
        splashAdapters = splash;
        nativeAdapters = nativeAd;
        interstitialAdapters = interstitial;
        initCustomAdn();
    }

    private static void initCustomAdn() {
        if (appContext == null || customAdn == null || customAdnInitStarted) return;
        customAdnInitStarted = true;
        customAdn.initializeADN(appContext, new GMCustomInitConfig(), new HashMap<>());
    }

    private static boolean customAdnReady() {
        return customAdn != null && customAdn.isInitSuccess();
    }

    /** Stand-in wiring for GMSplashAd: a new custom-network adapter, or null for a plain ad. */
    public static GMCustomSplashAdapter newCustomSplashAdapter() {
        return customAdnReady() && splashAdapters != null ? splashAdapters.get() : null;
    }

    /** Stand-in wiring for GMUnifiedNativeAd: a new custom-network adapter, or null for a plain ad. */
    public static GMCustomNativeAdapter newCustomNativeAdapter() {
        return customAdnReady() && nativeAdapters != null ? nativeAdapters.get() : null;
    }

    /** Stand-in wiring for GMInterstitialFullAd: a new custom-network adapter, or null for a plain ad. */
    public static GMCustomInterstitialAdapter newCustomInterstitialAdapter() {
        return customAdnReady() && interstitialAdapters != null ? interstitialAdapters.get() : null;
    }
}
