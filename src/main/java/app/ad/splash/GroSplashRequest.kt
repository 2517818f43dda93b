/*
 * Loads a splash ad for the slot id configured under index 1 and shows it in the given container
 * once loading succeeds. It signals onDismiss when the splash ends or fails. requestSplashAd
 * stores the ad object in splashAd and registers splashListener before loading with loadCallback,
 * and loadCallback then shows splashAd in the container. A load timeout, a load or show failure, a
 * skip and the ad's own dismissal all go through dismiss.
 */
package app.ad.splash

import ad.config.AdConfig
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.stat.StatisticManager
import app.util.ui.ScreenUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import e.m.a.b.log.Logger

class GroSplashRequest(private val activity: FragmentActivity, private val container: ViewGroup, private val timeout: Long) : SplashRequest() {
    private val tag = "GroSplashRequest"

    private var splashAd: GMSplashAd? = null

    /**
     * Returns false only for a missing slot id, after calling dismiss. Otherwise it returns true
     * once the load is issued, with the Long timeout narrowed by toInt.
     */
    override fun requestSplashAd(): Boolean {
        val adSlotId = AdConfig.getSplashAdId(1)
        if(adSlotId.isNullOrEmpty()) {
            dismiss()
            return false
        }

        Logger.errorWithTag(tag, "gro: requestSplashAd " + adSlotId)
        splashAd = GMSplashAd(activity, adSlotId)

        // 设置Splash广告的监听器
        splashAd?.setAdSplashListener(splashListener)
        //创建广告请求参数AdSlot,具体参数含义参考文档
        val gmAdSlotSplash: GMAdSlotSplash = GMAdSlotSplash.Builder()
                .setImageAdSize(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth())
                .setSplashPreLoad(true)
                // 设置广告超时时长
                .setTimeOut(timeout.toInt())
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setBidNotify(true)
                .setSplashShakeButton(true) //摇一摇开关
                .setMuted(true)
                .setVolume(0f)
                .build()

        splashAd?.loadAd(gmAdSlotSplash, null, loadCallback)

        return true
    }

    private val loadCallback: GMSplashAdLoadCallback = object : GMSplashAdLoadCallback {
        override fun onSplashAdLoadSuccess() {
            Logger.debugWithTag(tag, "gro: onSplashAdLoadSuccess")
            // Showing reads splashAd, so it relies on requestSplashAd having stored the ad before
            // the load began.
            splashAd?.showAd(container)
        }

        @Deprecated("Deprecated in Java")
        override fun onAdLoadTimeout() {
            Logger.debugWithTag(tag, "gro: onAdLoadTimeout")
            dismiss()
        }

        override fun onSplashAdLoadFail(error: AdError) {
            Logger.debugWithTag(tag, "gro: onSplashAdLoadFail")
            dismiss()
        }
    }

    /**
     * Covers the showing phase: clicks are counted under adsdk_clicked, and each ending event
     * finishes the splash.
     */
    private val splashListener: GMSplashAdListener = object : GMSplashAdListener {
        override fun onAdShow() {
            Logger.debugWithTag(tag, "gro: onAdShow")
        }

        override fun onAdShowFail(error: AdError) {
            Logger.debugWithTag(tag, "gro: onAdShowFail")
            dismiss()
        }

        override fun onAdClicked() {
            Logger.debugWithTag(tag, "gro: onAdClicked")
            StatisticManager.onEvent("adsdk_clicked", "adsdk")
        }

        override fun onAdSkip() {
            Logger.debugWithTag(tag, "gro: onAdSkip")
            dismiss()
        }

        override fun onAdDismiss() {
            Logger.debugWithTag(tag, "gro: onAdDismiss")
            dismiss()
        }
    }

    /**
     * Does nothing when no callback has been set.
     */
    fun dismiss() {
        callback?.onDismiss()
    }
}
