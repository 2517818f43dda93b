/*
 * Requests a full-screen video ad for the slot id configured under index 0 and shows it once the
 * SDK reports it cached, as long as the activity is still active. The class is its own load
 * listener. requestInteractionAd starts the load, onFullScreenVideoAdLoad attaches
 * interactionListener to the ad, and the cached callback displays it. Load errors are only logged.
 * Clicks on the video bar are counted as an adsdk_clicked statistic.
 */
package app.ad.interaction

import ad.config.AdConfig
import ad.sdk.CsjProviderManager
import app.config2.LibConfig
import app.stat.StatisticManager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.callerix.phone.common.app.KiiBaseActivity
import e.m.a.b.log.Logger

class CsjInteractionAdRequest(val activity: KiiBaseActivity<*>) : InteractionRequest(), TTAdNative.FullScreenVideoAdListener {
    private val tag = "CsjInteractionAdRequest"

    /**
     * Returns false without loading when no slot id is configured or the ad manager cannot create
     * an ad native. True means a load was started, not that an ad will be shown.
     */
    override fun requestInteractionAd():Boolean {
        val adSlotId = AdConfig.getInteractionAdId(0)
        if (adSlotId.isNullOrEmpty()) {
            return false
        }

        Logger.errorWithTag(tag, "requestInteractionAd=" + adSlotId)

        val mTTAdNative = CsjProviderManager.getAdManager()?.createAdNative(activity) ?: return false
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(adSlotId).setExpressViewAcceptedSize(300f, 300f)
                .setSupportDeepLink(true).setOrientation(TTAdConstant.VERTICAL) //要设置为垂直方向
                .build()
        mTTAdNative.loadFullScreenVideoAd(adSlot, this)
        return true
    }

    override fun onError(code: Int, message: String?) {
        Logger.errorWithTag(tag, "onError:code=$code,msg=$message")
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        Logger.errorWithTag(tag, "onFullScreenVideoAdLoad ad type -> ${ad?.fullVideoAdType}")
        //穿山甲原生全屏视频广告加载回调
        ad?.setFullScreenVideoAdInteractionListener(interactionListener)
    }

    @Deprecated("Deprecated in Java")
    override fun onFullScreenVideoCached() {
        Logger.errorWithTag(tag, "onFullScreenVideoCached")
    }

    /**
     * Showing is skipped when the activity is no longer active. Any throwable from the show call
     * is swallowed, and its stack trace is printed only in debug mode.
     */
    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        Logger.errorWithTag(tag, "onFullScreenVideoCached ad -> $ad")
        if (activity.isActive()) {
            try {
                ad?.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
            } catch (e: Throwable) {
                if (LibConfig.isDebugMode()) {
                    e.printStackTrace()
                }
            }
        }
    }

    val interactionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdShow() {
            Logger.errorWithTag(tag, "onAdShow")
        }

        override fun onAdVideoBarClick() {
            Logger.errorWithTag(tag, "onAdVideoBarClick")
            // Clicks are recorded under the same event name that the splash requests use.
            StatisticManager.onEvent("adsdk_clicked", "adsdk")
        }

        override fun onAdClose() {
            Logger.errorWithTag(tag, "onAdClose")
        }

        override fun onVideoComplete() {
            Logger.errorWithTag(tag, "onVideoComplete")
        }

        override fun onSkippedVideo() {
            Logger.errorWithTag(tag, "onSkippedVideo")
        }

    }
}
