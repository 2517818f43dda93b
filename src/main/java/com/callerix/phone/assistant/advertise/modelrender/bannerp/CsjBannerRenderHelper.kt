/*
 * Loads one CSJ banner express ad through TTAdNative and reports the outcome through a
 * DislikeCallback. loadAd checks the slot id and the ad manager, marks loading, and starts the
 * request with this object as the listener. onNativeExpressAdLoad keeps the first ad, attaches the
 * interaction listener and the dislike dialog, and then renders the ad. A render success hands the
 * view to onItemSelected, while every failure path calls onCancel. The loading flag and the held
 * ad together decide isIdle, and destroyExpressAd releases the ad.
 */
package com.callerix.phone.assistant.advertise.modelrender.bannerp

import android.content.Context
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.callerix.phone.assistant.advertise.adverwidget.CsjAdverDislikeDialog
import ad.config.AdConfig
import app.ad.dislike.DislikeCallback
import ad.sdk.CsjProviderManager
import e.m.a.b.log.Logger

class CsjBannerRenderHelper(private val context: Context) : TTAdNative.NativeExpressAdListener {

    private val logTag = "CsjBannerRenderHelper"

    private var expressAd: TTNativeExpressAd? = null
    private var listener: DislikeCallback? = null

    fun setCallback(listener: DislikeCallback?) {
        this.listener = listener
    }

    /**
     * True only between a started request and its onError or onNativeExpressAdLoad callback.
     */
    private var loading = false

    /**
     * The reference is cleared even if destroy throws, so isIdle can turn true again.
     */
    fun destroyExpressAd() {
        expressAd?.run {
            runCatching {
                destroy()
            }.onFailure {

            }
        }
        expressAd = null
    }

    /**
     * False while a request is in flight or while an ad is held, including one that failed to
     * render, until destroyExpressAd runs.
     */
    fun isIdle(): Boolean = !loading && expressAd == null

    /**
     * Binds a dialog only when the ad offers at least one filter word; choosing any word reports
     * onDislikeClicked, whichever word it is.
     */
    private fun bindDislikeDialog(expressAd: TTNativeExpressAd) {
        val filterWords: MutableList<FilterWord>? = expressAd.dislikeInfo?.filterWords
        if (filterWords == null || filterWords.isEmpty()) {
            return
        }
        val dislikeDialog = CsjAdverDislikeDialog(context).apply {
            setFilterWords(filterWords)
            setPersonalizePrompt(expressAd.dislikeInfo?.personalizationPrompt)
            setDislikeListener(object : CsjAdverDislikeDialog.FilterWordSelectListener {
                override fun onWordSelected(filterWord: FilterWord?) {
                    listener?.onDislikeClicked()
                }
            })
        }
        expressAd.setDislikeDialog(dislikeDialog)
    }

    /**
     * Only render results are passed on: a failure becomes onCancel and a success hands over the
     * rendered view, while clicks and impressions do nothing.
     */
    private val interactionListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
        }

        override fun onAdShow(view: View?, type: Int) {
        }

        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            Logger.errorWithTag(logTag, "render advertise error: $code, $msg")
            listener?.onCancel()
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            Logger.errorWithTag(logTag, "render advertise success: width=$width, height=$height")
            listener?.onItemSelected(view)
        }
    }

    /**
     * Both early exits report onCancel before loading is set, so the helper stays idle.
     */
    fun loadAd(adWidth: Float) {
        // 0: CSJ banner position
        val adId = AdConfig.getDetailBannerId(0)
        if (adId.isNullOrEmpty()) {
            Logger.errorWithTag(logTag, "request advertise error: ad position is null")
            listener?.onCancel()
            return
        }
        val adManager = CsjProviderManager.getAdManager()
        if (adManager == null) {
            Logger.errorWithTag(logTag, "request advertise error: csj manager is null")
            listener?.onCancel()
            return
        }
        // Set just before the request so that isIdle is false for the whole request.
        loading = true
        val adNative: TTAdNative = adManager.createAdNative(context)
        val request = AdSlot.Builder()
            .setCodeId(adId)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(
                adWidth, // 期望模板广告view的宽高
                0f,
            )
            .build()
        adNative.loadBannerExpressAd(request, this)
    }

    /**
     * Clearing loading here and in onNativeExpressAdLoad ends the busy state on either outcome.
     */
    override fun onError(code: Int, msg: String?) {
        Logger.errorWithTag(logTag, "request advertise error: $code, $msg")
        loading = false
        listener?.onCancel()
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        loading = false
        if (ads == null || ads.isEmpty()) {
            Logger.errorWithTag(logTag, "request advertise error: ads is null or empty")
            listener?.onCancel()
            return
        }
        // Only the first ad is used; it is stored before rendering so destroyExpressAd can release
        // it whatever the render outcome.
        val ad: TTNativeExpressAd = ads.first()
        expressAd = ad
        ad.setExpressInteractionListener(interactionListener)
        // 网盟dislike详情
        bindDislikeDialog(ad)
        // Rendering comes after setting the interaction listener, since the render result arrives
        // only through that listener.
        ad.render() // 调用render开始渲染广告
    }
}
