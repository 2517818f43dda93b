/*
 * Bridges the mediation layer's custom native-ad adapter to the network's native express
 * (template) ads. load builds one NativeExpressAD from the slot's size and ID and asks for the
 * slot's ad count. onADLoaded wraps each returned view in a NativeAdWrapper, records it in
 * m_mapAdViewList and reports the batch as loaded. Later exposure, click and render callbacks
 * arrive keyed by the view, so they look up the wrapper in that map and forward the event to it; a
 * view with no entry is ignored. A wrapper removes its own entry when it is destroyed.
 */
package com.callerix.phone.assistant.advertise.adverconfig;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 原生模板信息流类
public class AdnGdtInfoFlow extends GMCustomNativeAdapter implements
        NativeExpressAD.NativeExpressADListener
{
    /**
     * Maps each delivered view to its wrapper so that view-keyed callbacks reach the right
     * wrapper; load clears it, onADLoaded fills it, and NativeAdWrapper.onDestroy removes entries.
     */
    public HashMap<NativeExpressADView, NativeAdWrapper> m_mapAdViewList = new HashMap<>();
    public NativeExpressAD m_nativeExpressAD = null;
    /**
     * Requested slot size, kept from load so it can stand in for a rendered view that has not been
     * laid out yet (see onRenderSuccess).
     */
    private int m_slotWidth = 0;
    private int m_slotHeight = 0;
    // 竞价类型 1 为客户端竞价
    public boolean isClientBiding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotNative gmAdSlotNative, GMCustomServiceConfig gmCustomServiceConfig)
    {
        // Drops entries from any earlier load, so callbacks for those old views find no wrapper
        // and are ignored.
        m_mapAdViewList.clear();
        //广告位
        String adPosId = gmCustomServiceConfig.getADNNetworkSlotId();
        int width = gmAdSlotNative.getWidth();
        int height = gmAdSlotNative.getHeight();
        int mAdCount = gmAdSlotNative.getAdCount();//要几个广告
        m_slotWidth = width;
        m_slotHeight = height;
        //设置广告的尺寸
        m_nativeExpressAD = new NativeExpressAD(context,new ADSize(width, height),adPosId,this);
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build();
        m_nativeExpressAD.setVideoOption(videoOption);
        // Asks for as many ads as the slot's ad count; the results arrive in onADLoaded as a list.
        m_nativeExpressAD.loadAD(mAdCount);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list)
    {
        List<GMCustomBaseNativeAd> list_adView = new ArrayList<>();
        for(NativeExpressADView adView : list){
            NativeAdWrapper adapterNativeAd = new NativeAdWrapper(adView);
            m_mapAdViewList.put(adView,adapterNativeAd);
            //如果是bidding广告，需要设置price
            if (isClientBiding()) {
                // A non-positive eCPM is reported as 0, so -1 becomes a price of 0 while 150 stays
                // 150.
                double price = adView.getECPM() > 0 ? adView.getECPM() : 0;
                adapterNativeAd.setBiddingPrice(price);
            }
            list_adView.add(adapterNativeAd);
        }

        // Reports every wrapper from this batch at once, in the order the network returned them.
        callLoadSuccess(list_adView);//通知加载成功,同时返回NativeAd
    }
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        NativeAdWrapper adapterNativeAd = m_mapAdViewList.get(nativeExpressADView);
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView)
    {
        NativeAdWrapper adapterNativeAd = m_mapAdViewList.get(nativeExpressADView);
        if (adapterNativeAd != null){
            adapterNativeAd.callNativeAdShow(); //广告展示回调
        }
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView)
    {
        NativeAdWrapper adapterNativeAd = m_mapAdViewList.get(nativeExpressADView);
        if (adapterNativeAd != null){
            adapterNativeAd.callNativeAdClick();//广告点击回调
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView)
    {
        NativeAdWrapper adapterNativeAd = m_mapAdViewList.get(nativeExpressADView);
        if (adapterNativeAd != null){
            // Reports the failure against the view itself, with a fixed message and code.
            adapterNativeAd.callNativeRenderFail(nativeExpressADView, "failed to render",100);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        NativeAdWrapper adapterNativeAd = m_mapAdViewList.get(nativeExpressADView);
        if (adapterNativeAd != null){
            // Reports the rendered view's own size, which can differ from the requested slot width
            // and height. Before layout the view has no size, so the requested slot size is used.
            int w = nativeExpressADView.getWidth();
            int h = nativeExpressADView.getHeight();
            // For example, a 300x200 slot and a view that is still 0 wide but already 180 high
            // gives 300x180.
            adapterNativeAd.callNativeRenderSuccess(w > 0 ? w : m_slotWidth, h > 0 ? h : m_slotHeight);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView)
    {

    }

    @Override
    public void onNoAD(AdError adError)
    {
        // Copies the network's error code and message unchanged into the mediation error type.
        GMCustomAdError loadCustomPlatformError = new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg());
        callLoadFail(loadCustomPlatformError);
    }

    /**
     * Presents one network express view as a mediation native ad. It forwards render and readiness
     * to the view and, for video ads, relays the view's video events to the mediation video
     * callbacks.
     */
    public class NativeAdWrapper extends GMCustomNativeAd implements NativeExpressMediaListener {
        public NativeExpressADView adView = null;
        public NativeAdWrapper(NativeExpressADView adView) {
            this.adView = adView;
            // 2 为视频广告
            if (adView.getBoundData().getAdPatternType() == 2) {
                // Only video ads register the media listener, so non-video ads never reach the
                // video methods below.
                this.adView.setMediaListener(this);
            }
        }
        @Override
        public View getExpressView() {
            return adView != null?adView : null;
        }
        @Override
        public GMAdConstant.AdIsReadyStatus isReadyStatus() {
            // Ready only while a view is held and the network still reports it valid; after
            // onDestroy it is always not ready.
            return adView == null ? GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY : adView.isValid() ? GMAdConstant.AdIsReadyStatus.AD_IS_READY:GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }

        @Override
        public void render() {
            if (adView != null) {
                adView.render();
            }
        }

        @Override
        public void onDestroy() {
            if (adView != null) {
                // The map entry is removed before the view is destroyed, so later callbacks for it
                // are ignored; nulling adView turns repeat calls, render and getExpressView into
                // no-ops.
                m_mapAdViewList.remove(adView);
                adView.destroy();
                adView = null;
            }
        }

        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {

            callNativeVideoStart();
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            callNativeVideoPause();
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            callNativeVideoCompleted();
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            // Same error mapping as the outer onNoAD: the network's code and message are passed
            // through unchanged.
            GMCustomAdError loadCustomPlatformError = new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg());
            callNativeVideoError(loadCustomPlatformError);//广告视频播放错误回调
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        }
    }

}
