// Stand-in for the GroMore mediation SDK: init, and the custom network named by its backend config (custom_adn.properties) that loads are handed to.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Properties;

public class GMMediationAdSdk {
    /** The backend config the stand-in reads: custom_adn.properties beside this class, on the class path. */
    private static final String BACKEND_CONFIG = "custom_adn.properties";

    private static Properties adnClasses;
    private static GMCustomAdapterConfiguration customAdn;

    private GMMediationAdSdk() {
    }

    /**
     * Reads the custom network's adapter class names from the backend config, as the real SDK learns them, makes
     * its init class by reflection and runs initializeADN. Once that reports success, each splash, native or
     * interstitial load goes to a new adapter of the named class; a kind the config leaves out, or a network not
     * (yet) initialised, gets the stand-in's own plain ad.
     */
    public static void initialize(Context context, GMAdConfig config) {
        adnClasses = new Properties();
        try (InputStream in = GMMediationAdSdk.class.getResourceAsStream(BACKEND_CONFIG)) {
            if (in != null) adnClasses.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        customAdn = newAdnObject("init");
        if (customAdn != null) customAdn.initializeADN(context.getApplicationContext(), new GMCustomInitConfig(), new HashMap<>());
    }

    private static <T> T newAdnObject(String kind) {
        String name = adnClasses.getProperty(kind);
        if (name == null) return null;
        try {
            @SuppressWarnings("unchecked")
            T adapter = (T) Class.forName(name).getDeclaredConstructor().newInstance();
            return adapter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("custom network class " + name, e);
        }
    }

    private static <T> T newCustomAdapter(String kind) {
        return customAdn != null && customAdn.isInitSuccess() ? newAdnObject(kind) : null;
    }

    /** Stand-in wiring for GMSplashAd: a new custom-network adapter, or null for a plain ad. */
    public static GMCustomSplashAdapter newCustomSplashAdapter() {
        return newCustomAdapter("splash");
    }

    /** Stand-in wiring for GMUnifiedNativeAd: a new custom-network adapter, or null for a plain ad. */
    public static GMCustomNativeAdapter newCustomNativeAdapter() {
        return newCustomAdapter("native");
    }

    /** Stand-in wiring for GMInterstitialFullAd: a new custom-network adapter, or null for a plain ad. */
    public static GMCustomInterstitialAdapter newCustomInterstitialAdapter() {
        return newCustomAdapter("interstitial");
    }
}
