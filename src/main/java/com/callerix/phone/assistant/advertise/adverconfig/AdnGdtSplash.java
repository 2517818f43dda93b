/*
 * Adapts the network's splash ad to the mediation splash adapter. load creates a SplashAD with
 * this class as its listener and fetches the ad without showing it; the mediation layer later
 * calls showAd with its container. Network callbacks are forwarded as load, show, click, skip and
 * dismiss events, each only once m_splashAD exists.
 */
package com.callerix.phone.assistant.advertise.adverconfig;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class AdnGdtSplash extends GMCustomSplashAdapter implements SplashADListener
{
    public SplashAD m_splashAD = null;

    // 竞价类型 1 为客户端竞价
    public boolean isClientBiding() {
        return getBiddingType() == 1;
    }
    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus()
    {
        return (m_splashAD == null|| !m_splashAD.isValid()) ? GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY:GMAdConstant.AdIsReadyStatus.AD_IS_READY;
    }

    @Override
    public void load(Context context, GMAdSlotSplash gmAdSlotSplash, GMCustomServiceConfig gmCustomServiceConfig)
    {
        //广告位
        String adPosId = gmCustomServiceConfig.getADNNetworkSlotId();
        // A null slot leaves the timeout at 0 and skips preloading; otherwise the slot's timeout
        // is passed to SplashAD as given.
        int timeout = 0;
        if (gmAdSlotSplash != null){
            timeout = gmAdSlotSplash.getTimeOut();
        }
        m_splashAD = new SplashAD(context, adPosId,this, timeout);
        if (gmAdSlotSplash != null && gmAdSlotSplash.isSplashPreLoad()){
            m_splashAD.preLoad();
        }
        // Fetches only; nothing is displayed until showAd supplies a container.
        m_splashAD.fetchAdOnly();
    }
    @Override
    public void showAd(ViewGroup container)
    {
        if (m_splashAD != null){
            m_splashAD.showAd(container);
        }
    }

    @Override
    public void onADDismissed()
    {
        if (m_splashAD != null){
            callSplashAdDismiss();
        }
    }

    @Override
    public void onADPresent()
    {
        // The show is reported once, from onADExposure.
    }

    @Override
    public void onADClicked()
    {
        if (m_splashAD != null){
            callSplashAdClicked();
        }
    }

    @Override
    public void onADTick(long l)
    {
        // Counts as a skip only when the remaining time is 0 or below, so a tick of 1000 is
        // ignored and a tick of 0 reports a skip.
        if (m_splashAD != null && l<= 0){
            callSplashAdSkip();
        }
    }

    @Override
    public void onADExposure()
    {
        if (m_splashAD != null){
            callSplashAdShow();
        }
    }

    @Override
    public void onADLoaded(long expireTimestamp)
    {
        if (m_splashAD != null){
            if (isClientBiding()){
                // Under client bidding, the load success carries the ad's eCPM as its price.
                callLoadSuccess(m_splashAD.getECPM());
            }
            else {
                callLoadSuccess();
            }
        }
    }

    @Override
    public void onNoAD(AdError adError)
    {
        if (m_splashAD != null){
            callLoadFail(new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg()));
        }
    }


}
