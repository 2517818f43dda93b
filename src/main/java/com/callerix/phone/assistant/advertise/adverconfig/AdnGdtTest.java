/*
 * Loads and shows a splash ad directly through the network SDK, outside the mediation adapters,
 * and logs each callback. loadSplash creates the SplashAD with a fixed position ID, an anonymous
 * listener and a timeout of 5000, then only fetches it. The ad is shown in the given container
 * from onADLoaded, once the expiry check passes and the ad is still valid.
 */
package com.callerix.phone.assistant.advertise.adverconfig;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class AdnGdtTest
{
    public AdnGdtTest(Context pcontext){
        context = pcontext;
    }
    public SplashAD splashAd = null;
    public Context context = null;
    public void loadSplash(Context pcontext,ViewGroup container){
        splashAd = new SplashAD(pcontext,"YOUR_GDT_SPLASH_POS_ID", new SplashADListener() {
            @Override
            public void onADClicked() {
                Log.d("AdnGdtTest", "onADClicked");
            }

            @Override
            public void onADDismissed() {
                Log.d("AdnGdtTest", "onADDismissed");
            }

            @Override
            public void onADExposure() {
                Log.d("AdnGdtTest", "onADExposure");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // 未过期时才展示
                if (SystemClock.elapsedRealtime() < expireTimestamp) {
                    if (splashAd != null&&splashAd.isValid()) {
                        splashAd.showAd(container);
                    }
                }
            }

            @Override
            public void onADPresent() {
                Log.d("AdnGdtTest", "onADPresent");
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                Log.d("AdnGdtTest", "onADTick");
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.d("AdnGdtTest", "onNoAD");
            }
        }, 5000);
        splashAd.fetchAdOnly();
    }
}
