/*
 * Adapts the network's unified interstitial ad to the mediation interstitial adapter. load creates
 * the ad bound to an Activity and starts loading it. Load success is reported from onRenderSuccess
 * rather than onADReceive, and showAd displays the ad later. Open, exposure, click,
 * leave-application and close callbacks each map one to one onto a mediation event.
 */
package com.callerix.phone.assistant.advertise.adverconfig;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class AdnGdtXScreen extends GMCustomInterstitialAdapter implements UnifiedInterstitialADListener {
    public final String TAG = "AdnGdtXScreen";
    public UnifiedInterstitialAD m_unifiedInterstitialAD;
    // 竞价类型 1 为客户端竞价
    public boolean isClientBiding() {
        return getBiddingType() == 1;
    }
    @Override
    public void load(Context context, GMAdSlotInterstitial gmAdSlotInterstitial, GMCustomServiceConfig gmCustomServiceConfig)
    {
        String adPosId = gmCustomServiceConfig.getADNNetworkSlotId();

        // The context is cast to Activity, so load needs an Activity context; any other context
        // throws ClassCastException.
        m_unifiedInterstitialAD = new UnifiedInterstitialAD((Activity) context,adPosId,this);

        VideoOption videoOption = new VideoOption.Builder()
                .setDetailPageMuted(true)  //详情页视频静音
                .setAutoPlayMuted(true) //开始自动播放是否是静音状态
                .build();

        m_unifiedInterstitialAD.setVideoOption(videoOption);
        m_unifiedInterstitialAD.loadAD();
    }

    @Override
    public void onADReceive()
    {
        Log.d(TAG,"onADReceive");
    }

    @Override
    public void onVideoCached()
    {
        Log.d(TAG,"onVideoCached");
    }

    @Override
    public void onNoAD(AdError adError)
    {
        Log.d(TAG,"onNoAD");
        // Failure is reported without an error object, so the network's code and message are not
        // passed on.
        callLoadFail(null);
    }

    @Override
    public void onADOpened()
    {
        callInterstitialAdOpened();
    }

    @Override
    public void onADExposure()
    {
        callInterstitialShow();
    }

    @Override
    public void onADClicked()
    {
        callInterstitialAdClick();
    }

    @Override
    public void onADLeftApplication()
    {
        callInterstitialAdLeftApplication();
    }

    @Override
    public void onADClosed()
    {
        callInterstitialClosed();
    }

    @Override
    public void onRenderSuccess()
    {
        // Success waits until rendering is done; under client bidding it carries the ad's eCPM as
        // the price.
        if (isClientBiding()){
            callLoadSuccess(m_unifiedInterstitialAD.getECPM());
        }
        else {
            callLoadSuccess();
        }
    }

    @Override
    public void onRenderFail()
    {
        callLoadFail(null);
    }

    @Override
    public void showAd(Activity activity)
    {
        // load must have run first, because m_unifiedInterstitialAD is set only there; the ad
        // shows in the Activity it was bound to at load, not in the activity argument.
        m_unifiedInterstitialAD.show();
    }
}
