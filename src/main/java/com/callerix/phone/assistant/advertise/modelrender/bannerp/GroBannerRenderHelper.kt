/*
 * Loads one GroMore banner ad and reports the result through a DislikeCallback. loadAd needs a
 * non-empty slot id and a FragmentActivity context; it then creates the GMBannerAd, marks loading
 * and requests the ad with fixed slot options. A loaded ad hands its bannerView to onItemSelected,
 * and a failed one calls onCancel. The banner listener only logs events. isIdle stays false from
 * the request until destroyBannerAd clears the held ad.
 */
package com.callerix.phone.assistant.advertise.modelrender.bannerp

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import ad.config.AdConfig
import app.ad.dislike.DislikeCallback
import e.m.a.b.log.Logger

class GroBannerRenderHelper(private val context: Context) {

    private val logTag = "GroBannerRenderHelper"

    /**
     * Held from the start of loadAd, even after a failed load, until destroyBannerAd runs.
     */
    private var bannerAd: GMBannerAd? = null
    private var listener: DislikeCallback? = null
    fun setCallback(listener: DislikeCallback?) {
        this.listener = listener
    }

    private var loading = false

    /**
     * The reference is cleared even if destroy throws, so isIdle can turn true again.
     */
    fun destroyBannerAd() {
        bannerAd?.run {
            runCatching {
                destroy()
            }.onFailure {

            }
        }
        bannerAd = null
    }

    fun isIdle(): Boolean = !loading && bannerAd == null

    private val adListener = object : GMBannerAdListener {
        override fun onAdClicked() {
            Logger.errorWithTag(logTag, "onAdClicked")
        }

        override fun onAdOpened() {
            Logger.errorWithTag(logTag, "onAdOpened")
        }

        override fun onAdLeftApplication() {
            Logger.errorWithTag(logTag, "onAdLeftApplication")
        }

        override fun onAdClosed() {
            Logger.errorWithTag(logTag, "onAdClosed")
        }

        override fun onAdShow() {
            Logger.errorWithTag(logTag, "onAdShow")
        }

        override fun onAdShowFail(adError: AdError) {
            Logger.errorWithTag(logTag, "onAdShowFail $adError")
        }
    }

    fun loadAd(adWidth: Float) {
        // 1: GroMore banner position
        val adId = AdConfig.getDetailBannerId(1)
        // Both early exits call onCancel before loading is set, which leaves the helper idle.
        if (adId.isNullOrEmpty()) {
            Logger.errorWithTag(logTag, "request advertise error: ad position is null")
            listener?.onCancel()
            return
        }
        // The banner is built with this context, so anything other than a FragmentActivity is
        // rejected up front.
        if (context !is FragmentActivity) {
            Logger.errorWithTag(logTag, "context is not activity")
            listener?.onCancel()
            return
        }
        loading = true
        // Assigned before the slot is built, so isIdle is already false while the request is
        // pending.
        bannerAd = GMBannerAd(context, adId).apply {
            setAdBannerListener(adListener)
        }

        // Every call uses the same slot: a 320 by 150 image size, a close button allowed, and
        // muted audio at volume 0.
        val adSlot = GMAdSlotBanner.Builder()
            .setBannerSize(6)
            .setImageAdSize(320, 150)
            .setAllowShowCloseBtn(true)
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
            .setMuted(true)
            .setVolume(0f)
            .build()

        bannerAd?.loadAd(adSlot, object : GMBannerAdLoadCallback {
            override fun onAdLoaded() {
                // The view is passed on before loading is cleared, so isIdle is still false during
                // onItemSelected.
                listener?.onItemSelected(bannerAd?.bannerView)
                loading = false
            }

            override fun onAdFailedToLoad(adError: AdError) {
                Logger.errorWithTag(logTag, "request advertise error: ad position is null")
                // bannerAd is kept after a failure, so isIdle stays false until destroyBannerAd
                // runs.
                listener?.onCancel()
                loading = false
            }
        })
    }
}
