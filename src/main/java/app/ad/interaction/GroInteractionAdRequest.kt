/*
 * Loads an interstitial full-screen ad for the slot id configured under index 1 and shows it once
 * the SDK reports it cached. requestInteractionAd stores the new ad object in interstitialAd,
 * which the cached callback reads later, so the request must come first. A second request replaces
 * the stored ad. Load success and load failure are only logged.
 */
package app.ad.interaction

import ad.config.AdConfig
import app.util.ui.DeviceInfo
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.callerix.phone.common.app.KiiBaseActivity
import e.m.a.b.log.Logger

class GroInteractionAdRequest(val activity: KiiBaseActivity<*>) : InteractionRequest(), GMInterstitialFullAdLoadCallback {
    private val tag = "GroInteractionAdRequest"

    var interstitialAd: GMInterstitialFullAd? = null

    /**
     * Returns false only when no slot id is configured. Otherwise it starts the load and returns
     * true, whatever the load's outcome.
     */
    override fun requestInteractionAd(): Boolean {
        val adSlotId = AdConfig.getInteractionAdId(1)
        if (adSlotId.isNullOrEmpty()) {
            return false
        }

        Logger.errorWithTag(tag, "requestInteractionAd=" + adSlotId)

        interstitialAd = GMInterstitialFullAd(activity, adSlotId)

        val gmAdSlotInterstitialFull: GMAdSlotInterstitialFull = GMAdSlotInterstitialFull.Builder().setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setMuted(true)
                .setVolume(0f)
                .setUserID(DeviceInfo.getAndroidId(activity)) //用户id
                .setRewardName("金币") //奖励描述
                .setRewardAmount(3) //奖励数量
                .setOrientation(TTAdConstant.HORIZONTAL) //表示广告图片的方向
                .build()

        interstitialAd?.loadAd(gmAdSlotInterstitialFull, this)
        return true
    }

    override fun onInterstitialFullAdLoad() {
        Logger.errorWithTag(tag, "onInterstitialLoad")
    }

    override fun onInterstitialFullLoadFail(error: AdError) {
        Logger.errorWithTag(tag, "onInterstitialLoadFail=$error")
    }

    override fun onInterstitialFullCached() {
        Logger.errorWithTag(tag, "onInterstitialFullCached")
        // The ad is shown only when the SDK reports it ready, and runCatching discards any
        // exception from the check or the show.
        runCatching {
            if (interstitialAd?.isReady == true) {
                interstitialAd?.showAd(activity)
            }
        }
    }
}
