/*
 * Loads a single express feed ad from the CSJ SDK and reports the result through a
 * DislikeCallback. A caller sets showAdLabel and callback, checks canLoad, then calls loadAd. The
 * helper itself is the SDK's load listener, so onError or onNativeExpressAdLoad follows. A loaded
 * ad gets the interaction listener and, when possible, a custom dislike dialog before render() is
 * called. Render success hands the view to onItemSelected, and every failure after the label check
 * ends in onCancel.
 */
package com.callerix.phone.assistant.advertise.modelrender.modelp

import android.content.Context
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.callerix.phone.assistant.advertise.adverwidget.CsjAdverDislikeDialog
import ad.config.AdConfig
import ad.sdk.CsjProviderManager
import app.ad.dislike.DislikeCallback
import e.m.a.b.log.Logger

internal class CsjModelRenderHelper(
    context: Context
) : TTAdNative.NativeExpressAdListener {

    private val appContext = context

    private val tag = "CsjModelRenderHelper"

    /**
     * Set only when a load succeeds and cleared only by destroyAd. While it is non-null, canLoad
     * returns false, so a helper holds at most one ad.
     */
    private var nativeAd: TTNativeExpressAd? = null

    /**
     * True from the moment a request is sent until either SDK listener method runs, so requests
     * cannot overlap.
     */
    private var loading: Boolean = false

    /**
     * With "exit_ad", loadAd uses AdConfig.getHomeExitAdId(0). Any other non-empty value uses
     * AdConfig.getDetailNewsflowId(0). An empty value makes loadAd do nothing.
     */
    var showAdLabel: String = ""

    var callback: DislikeCallback? = null

    /**
     * Attached to each loaded ad before render(). Its render outcome is what finally reaches
     * callback.
     */
    private val interactionListener: TTNativeExpressAd.ExpressAdInteractionListener =
        object : TTNativeExpressAd.ExpressAdInteractionListener {

            override fun onAdClicked(view: View?, type: Int) = Unit

            override fun onAdShow(view: View?, type: Int) = Unit

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Logger.errorWithTag(tag, "render advertise error: $code, $msg")
                callback?.onCancel()
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                Logger.errorWithTag(tag, "render advertise success: width=$width, height=$height")
                callback?.onItemSelected(view)
            }
        }

    /**
     * runCatching stops an exception from destroy() from escaping. The field is cleared either
     * way, so canLoad can allow a new request.
     */
    fun destroyAd() {
        nativeAd?.runCatching { destroy() }
        nativeAd = null
    }

    fun canLoad(): Boolean = !loading && nativeAd == null

    /**
     * The dialog is set only when the SDK supplies a non-empty filter word list. Picking any word
     * reports onDislikeClicked, whichever word it is.
     */
    private fun setupDislikeDialog(advertise: TTNativeExpressAd) {
        val wordList = advertise.dislikeInfo?.filterWords ?: return
        if (wordList.isEmpty()) {
            return
        }

        val dialog = CsjAdverDislikeDialog(appContext).apply {
            filterWords = wordList
            personalizePrompt = advertise.dislikeInfo?.personalizationPrompt
            dislikeListener = object : CsjAdverDislikeDialog.FilterWordSelectListener {

                override fun onWordSelected(filterWord: FilterWord?) {
                    callback?.onDislikeClicked()
                }
            }
        }

        advertise.setDislikeDialog(dialog)
    }

    fun loadAd(widthDp: Float) {
        // This return skips the callback, so a caller waiting for onCancel hears nothing while the
        // label is unset.
        if(showAdLabel.isEmpty()) return
        // 广告位ID
        val adPositionId = if(showAdLabel == "exit_ad"){
            AdConfig.getHomeExitAdId(0)
        }else{
            AdConfig.getDetailNewsflowId(0)
        }
        Logger.errorWithTag(tag,"cjs model render mShowAdLabel-->$showAdLabel" +
                ",,,adPositionId-->$adPositionId")
        // Also catches a null id from AdConfig.
        if (adPositionId.isNullOrEmpty()) {
            Logger.errorWithTag(tag, "request advertise error: ad position is null")
            callback?.onCancel()
            return
        }
        val ttNativeAdManager = CsjProviderManager.getAdManager() ?: run {
            Logger.errorWithTag(tag, "request advertise error: csj manager is null")
            callback?.onCancel()
            return
        }

        // Set only after both checks pass, so the early returns leave canLoad true.
        loading = true

        // Only the width comes from the caller, in dp. The height is passed as 0F.
        val ttAdSlot = AdSlot.Builder()
            .setCodeId(adPositionId)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(widthDp, 0F)
            .build()
        // 创建TTAdNative对象
        val ttAdNative = ttNativeAdManager.createAdNative(appContext)
        // 请求广告，调用feed信息流广告异步请求接口
        ttAdNative.loadNativeExpressAd(ttAdSlot, this)
    }

    /**
     * Leaves nativeAd null, so canLoad allows a retry at once.
     */
    override fun onError(code: Int, message: String?) {
        Logger.errorWithTag(tag, "request advertise error: $code, $message")
        loading = false
        callback?.onCancel()
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        loading = false

        if (ads.isNullOrEmpty()) {
            Logger.errorWithTag(tag, "request advertise error: ads is null or empty")
            callback?.onCancel()
            return
        }

        // Only the first ad in the list is used and stored.
        val ad = ads.first()
        nativeAd = ad

        // The listener and the dislike dialog must be attached before render() so that the render
        // result and the dislike choice get delivered.
        ad.setExpressInteractionListener(interactionListener)

        // 处理不喜欢
        setupDislikeDialog(ad)

        // 开始渲染
        ad.render()
    }
}
