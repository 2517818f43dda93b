/*
 * Holds at most one ModelRenderAdView child. showAd either hides the container or swaps in a fresh
 * ad view for the given platform. The load listener is kept in a field so that ad views made later
 * get it too.
 */
package com.callerix.phone.assistant.advertise.modelrender

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.dislike.AdEventCallback

/**
 * 列表页（搜索、下载管理）的信息流模板广告位：开关打开时按平台请求一条模板广告，开关关闭时隐藏。
 */
class CommonInfoFlowAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var adLoadListener: AdEventCallback? = null
    private var adView: ModelRenderAdView? = null

    fun setOnAdLoadListener(listener: AdEventCallback?) {
        adLoadListener = listener
        // Also updates the current ad view, so a listener set after showAd still reaches it.
        adView?.setOnAdLoadListener(listener)
    }

    /**
     * 平台 0 为穿山甲，1 为 GroMore；广告视图加入窗口后开始请求。
     */
    fun showAd(switchOn: Boolean, platform: Int) {
        if (!switchOn) {
            // The old child is not removed, only hidden.
            visibility = GONE
            return
        }
        visibility = VISIBLE
        removeAllViews()
        adView = ModelRenderAdView(context).apply {
            setShowPlatform(platform)
            setShowAdLabel("info_flow_ad")
            setOnAdLoadListener(adLoadListener)
        }
        addView(adView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
