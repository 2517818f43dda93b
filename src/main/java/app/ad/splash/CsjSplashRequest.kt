/*
 * Loads a splash ad for the slot id configured under index 0 and renders its view into the given
 * container. It calls the shared callback's onDismiss once the splash is over or cannot be shown.
 * requestSplashAd starts the load with csjSplashListener. A successful render swaps the
 * container's contents for the ad view and attaches splashAdListener, which counts clicks and
 * handles closing. Each failure in csjSplashListener, and each close, goes through dismiss. A
 * missing slot id dismisses synchronously inside requestSplashAd, so callback must be set before
 * that call to hear it.
 */
package app.ad.splash

import ad.config.AdConfig
import ad.sdk.CsjProviderManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.stat.StatisticManager
import app.util.ui.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import e.m.a.b.log.Logger

class CsjSplashRequest(val activity: FragmentActivity, private val container: ViewGroup, val timeout: Long) : SplashRequest() {
    private val tag = "CsjSplashRequest"

    /**
     * Returns true once the load starts. A missing slot id fires dismiss before returning false,
     * while a missing ad native returns false without it.
     */
    override fun requestSplashAd(): Boolean {
        // 1. 获取开屏广告id
        val adSlotId = AdConfig.getSplashAdId(0)
        if(adSlotId.isNullOrEmpty()) {
            // 未配置广告id
            dismiss()
            return false
        }

        Logger.errorWithTag(tag, "csj: requestSplashAd " + adSlotId)

        val mTTAdNative = CsjProviderManager.getAdManager()?.createAdNative(activity) ?: return false

        // The express view size is the screen size divided by getDensity(); for example, 2400 / 3
        // gives 800. The Long timeout is narrowed with toInt when it is passed to the load.
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(adSlotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth())
                // 广告渲染时的期望大小，单位dp
                .setExpressViewAcceptedSize((ScreenUtils.getScreenHeight() / ScreenUtils.getDensity()).toFloat(), (ScreenUtils.getScreenWidth() / ScreenUtils.getDensity()).toFloat())
                .build()
        //第三个参数为开屏广告的超时时长
        mTTAdNative.loadSplashAd(adSlot, csjSplashListener, timeout.toInt())

        return true
    }

    val adListener = object : TTAdNative.SplashAdListener {
        override fun onError(code: Int, message: String?) {
            Logger.errorWithTag(tag, "csj: onError $code, $message")
            dismiss()
        }

        override fun onTimeout() {
            Logger.errorWithTag(tag, "csj: onTimeout")
            dismiss()
        }

        override fun onSplashAdLoad(ad: TTSplashAd?) {
            Logger.errorWithTag(tag, "csj: onSplashAdLoad")
            if (ad == null || ad.splashView == null) {
                dismiss()
                return
            }
            //获取SplashView
            val view: View = ad.splashView

            //把SplashView 添加到ViewGroup中
            container.removeAllViews()
            container.addView(view)

            //设置开屏广告交互监听器
            ad.setSplashInteractionListener(interactionListener)
        }
    }

    private val interactionListener = object : TTSplashAd.AdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
            Logger.debugWithTag(tag, "csj: onAdClicked")
            StatisticManager.onEvent("adsdk_clicked", "adsdk")
        }

        override fun onAdShow(view: View?, type: Int) {
            Logger.debugWithTag(tag, "csj: onAdShow")
        }

        override fun onAdSkip() {
            Logger.debugWithTag(tag, "csj: onAdSkip")
            dismiss()
        }

        override fun onAdTimeOver() {
            Logger.debugWithTag(tag, "csj: onAdTimeOver")
            dismiss()
        }
    }

    /**
     * This is the listener passed to loadSplashAd. Only a successful render puts the ad on screen,
     * while load success alone just logs.
     */
    val csjSplashListener = object : TTAdNative.CSJSplashAdListener {

        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            Logger.errorWithTag(tag, "csj: onSplashAdLoad")
            // A null ad or a null view is handled like a failure, so the owner is not left waiting
            // for onDismiss.
            if (ad == null || ad.splashView == null) {
                dismiss()
                return
            }
            //获取SplashView
            val view: View = ad.splashView

            //把SplashView 添加到ViewGroup中
            container.removeAllViews()
            // Previous children are removed first, so the container holds only the ad view.
            container.addView(view)

            //设置开屏广告交互监听器
            ad.setSplashAdListener(splashAdListener)
        }

        override fun onSplashLoadFail(e: CSJAdError?) {
            Logger.errorWithTag(tag, "csj: onSplashLoadFail")
            dismiss()
        }

        override fun onSplashLoadSuccess() {
            Logger.errorWithTag(tag, "csj: onSplashLoadSuccess")
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, e: CSJAdError?) {
            Logger.errorWithTag(tag, "csj: onSplashRenderFail")
            dismiss()
        }
    }

    /**
     * Attached after rendering. A close with any closeType ends the splash, while show only logs
     * and click is counted.
     */
    private val splashAdListener = object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdClick(ad: CSJSplashAd?) {
            Logger.debugWithTag(tag, "csj: onAdClicked")
            StatisticManager.onEvent("adsdk_clicked", "adsdk")
        }

        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            Logger.debugWithTag(tag, "csj: onSplashAdClose")
            dismiss()
        }

        override fun onSplashAdShow(ad: CSJSplashAd?) {
            Logger.debugWithTag(tag, "csj: onAdShow")
        }

    }

    /**
     * Does nothing when no callback has been set.
     */
    fun dismiss() {
        callback?.onDismiss()
    }
}
