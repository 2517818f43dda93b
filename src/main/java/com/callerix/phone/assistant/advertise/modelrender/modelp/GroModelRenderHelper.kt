/*
 * Loads one native ad through the GroMore unified API and reports it through a DislikeCallback,
 * using inline SDK callbacks. loadAd picks a position id and needs a FragmentActivity, found by
 * unwrapping the context chain. It then creates a GMUnifiedNativeAd and requests one ad.
 * onAdLoaded passes the first result to renderAd, which wires the dislike and render listeners and
 * then calls render(). The rendered express view goes to onItemSelected, and failures after the
 * label check go to onCancel.
 */
package com.callerix.phone.assistant.advertise.modelrender.modelp

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import ad.config.AdConfig
import app.ad.dislike.DislikeCallback
import e.m.a.b.log.Logger

internal class GroModelRenderHelper(
    context: Context
) {

    // A view inside a dialog has the dialog's themed wrapper as its context, not the activity.
    private val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .firstOrNull { it is FragmentActivity } as FragmentActivity?

    private val tag = "GroModelRenderHelper"

    /**
     * Assigned before the request is sent, so it stays non-null even after a failed load. Only
     * destroyAd lets canLoad return true again.
     */
    private var unifiedAd: GMUnifiedNativeAd? = null

    /**
     * Cleared inside the load callbacks. The field is read by canLoad only.
     */
    private var loading: Boolean = false

    /**
     * With "exit_ad", loadAd uses AdConfig.getHomeExitAdId(1). Any other non-empty value uses
     * AdConfig.getDetailNewsflowId(1). An empty value makes loadAd return without notifying
     * callback.
     */
    var showAdLabel: String = ""

    var callback: DislikeCallback? = null

    fun destroyAd() {
        unifiedAd?.runCatching { destroy() }
        unifiedAd = null
    }

    fun canLoad(): Boolean = !loading && unifiedAd == null

    fun loadAd(widthDp: Float) {
        if(showAdLabel.isEmpty()) return
        // 广告位ID
        val adPositionId = if(showAdLabel == "exit_ad"){
            AdConfig.getHomeExitAdId(1)
        }else{
            AdConfig.getDetailNewsflowId(1)
        }

        Logger.errorWithTag(tag,"gromore model render mShowAdLabel-->$showAdLabel" +
                ",,,adPositionId-->$adPositionId")
        if (adPositionId.isNullOrEmpty()) {
            Logger.errorWithTag(tag, "request advertise error: ad position is null")
            callback?.onCancel()
            return
        }
        // Both GMUnifiedNativeAd and the dislike callback take the activity. This check comes
        // before loading is set, so a missing activity leaves no request pending.
        if (activity == null) {
            Logger.errorWithTag(tag, "context is not activity")
            callback?.onCancel()
            return
        }

        loading = true

        unifiedAd = GMUnifiedNativeAd(activity, adPositionId)

        // Requests one muted ad at volume 0 with default Baidu and GDT options. The image width is
        // widthDp truncated to Int, for example 320.7 becomes 320, and the height is 0.
        val gmAdSlotNative =
            GMAdSlotNative.Builder().setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(widthDp.toInt(), 0).setAdCount(1).setMuted(true)
                .setVolume(0.0F).build()
        // These callbacks read the callback field when they fire, so replacing callback before the
        // response arrives changes who is notified.
        unifiedAd?.loadAd(gmAdSlotNative, object : GMNativeAdLoadCallback {
            override fun onAdLoaded(list: MutableList<GMNativeAd?>) {
                // An empty list gives null here, and renderAd turns that into onCancel. loading is
                // cleared only after renderAd returns.
                renderAd(list.firstOrNull())
                loading = false
            }

            // Clears loading, but unifiedAd stays set, so canLoad remains false until destroyAd.
            override fun onAdLoadedFail(adError: AdError) {
                Logger.errorWithTag(tag, "request advertise error: ad position is null")
                callback?.onCancel()
                loading = false
            }
        })
    }

    private fun renderAd(ad: GMNativeAd?) {
        if (ad == null) {
            callback?.onCancel()
            return
        }

        // runCatching swallows any exception thrown while attaching listeners or rendering. In
        // that case neither onItemSelected nor onCancel is called.
        runCatching {
            // A dislike callback is attached only when the ad reports one and an activity exists.
            // Of its four methods, only onSelected is forwarded.
            if (ad.hasDislike()) {
                if (activity != null) {
                    ad.setDislikeCallback(activity, object : GMDislikeCallback {
                        override fun onSelected(position: Int, value: String?) {
                            //用户选择不喜欢原因后，通知回调
                            callback?.onDislikeClicked()
                        }

                        override fun onShow() {
                        }

                        override fun onCancel() {
                        }

                        override fun onRefuse() {
                        }
                    })
                }
            }
            ad.setNativeAdListener(object : GMNativeExpressAdListener {

                override fun onAdShow() {
                    Logger.errorWithTag(tag, "onAdShow")
                }

                override fun onAdClick() {
                    Logger.errorWithTag(tag, "onAdClick")
                }

                override fun onRenderSuccess(width: Float, height: Float) {
                    //渲染成功，开始展示
                    //模板渲染成功后在这里拿到view进行展示
                    val expressView = ad.expressView
                    // The view is read from the ad at success time, not from a parameter of this
                    // method.
                    callback?.onItemSelected(expressView)
                }

                // A render failure is logged and the callback receives onCancel.
                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    Logger.errorWithTag(tag, "onRenderFail $code, $msg")
                    callback?.onCancel()
                }
            })

            // Called last, so both listeners are in place before any render result can arrive.
            ad.render()
        }
    }
}
