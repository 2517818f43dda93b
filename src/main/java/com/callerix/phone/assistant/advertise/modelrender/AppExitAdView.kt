/*
 * Wraps a single ModelRenderAdView that fills the width and wraps its height. The constructor
 * builds it once, with the platform AdConfig gives for the home exit ad and the label "exit_ad".
 */
package com.callerix.phone.assistant.advertise.modelrender

import ad.config.AdConfig
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 退出弹窗中的广告位：按退出广告的平台请求一条 "exit_ad" 模板广告，加入窗口后开始请求。
 */
class AppExitAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        val adView = ModelRenderAdView(context).apply {
            setShowPlatform(AdConfig.getHomeExitAdPlatform())
            setShowAdLabel("exit_ad")
        }
        addView(adView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
