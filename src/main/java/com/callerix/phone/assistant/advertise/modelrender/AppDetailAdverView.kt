/*
 * The view's window lifecycle drives its ad. onAttachedToWindow checks disliked and the AdConfig
 * switch, then either asks a per-platform banner helper to load or adds one ModelRenderAdView.
 * onDetachedFromWindow releases the banner helpers. bannerCallback is shared by both helpers: it
 * places a loaded banner, hides the view on cancel, and on dislike sets disliked, which keeps the
 * view hidden on every later attach.
 */
package com.callerix.phone.assistant.advertise.modelrender

import ad.config.AdConfig
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.dislike.DislikeCallback
import app.util.ui.ScreenUtils
import com.callerix.phone.assistant.advertise.modelrender.bannerp.CsjBannerRenderHelper
import com.callerix.phone.assistant.advertise.modelrender.bannerp.GroBannerRenderHelper

/**
 * 详情页底部广告位。开关关闭时隐藏；展示样式 1 为 banner（穿山甲或 GroMore banner），其它为信息流模板广告。
 * 加入窗口时请求，离开窗口时销毁；点了不喜欢后本视图不再展示。
 */
class AppDetailAdverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var csjBannerHelper: CsjBannerRenderHelper? = null
    private var groBannerHelper: GroBannerRenderHelper? = null
    /**
     * disliked lives as long as this view instance. It is never reset, so one dislike hides this
     * slot for good.
     */
    private var disliked = false

    private val bannerCallback = object : DislikeCallback {
        override fun onCancel() {
            visibility = GONE
        }

        override fun onItemSelected(view: View?) {
            if (view == null) return
            (view.parent as? ViewGroup)?.removeView(view)
            removeAllViews()
            addView(view)
            visibility = VISIBLE
        }

        override fun onDislikeClicked() {
            disliked = true
            // The helpers are released before the children are cleared, so no banner keeps loading
            // into a hidden view.
            destroyBanner()
            removeAllViews()
            visibility = GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (disliked || !AdConfig.isDetailAdSwitchOn()) {
            visibility = GONE
            return
        }
        val platform = AdConfig.getDetailBottomAdPlatform()
        // With show type 1, a banner is requested on every attach. Otherwise the template view is
        // added only when there are no children, so reattaching reuses the existing one.
        if (AdConfig.getDetailShowType() == 1) {
            requestBanner(platform)
        } else if (childCount == 0) {
            val adView = ModelRenderAdView(context).apply {
                setShowPlatform(platform)
                setShowAdLabel("detail_ad")
            }
            addView(adView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroyBanner()
    }

    private fun requestBanner(platform: Int) {
        // The width goes to the helpers in dp. For example, 1080 px at density 3.0 gives 360.
        val widthDp = ScreenUtils.getScreenWidth() / ScreenUtils.getDensity()
        when (platform) {
            0 -> {
                // If the current helper reports isIdle as false, its request is left running. With
                // no helper or an idle one, a new helper replaces it.
                if (csjBannerHelper?.isIdle() == false) return
                csjBannerHelper = CsjBannerRenderHelper(context).apply {
                    setCallback(bannerCallback)
                    loadAd(widthDp)
                }
            }
            1 -> {
                if (groBannerHelper?.isIdle() == false) return
                groBannerHelper = GroBannerRenderHelper(context).apply {
                    setCallback(bannerCallback)
                    loadAd(widthDp)
                }
            }
            else -> visibility = GONE
        }
    }

    private fun destroyBanner() {
        // Both helpers are destroyed and set to null, so the next attach starts with fresh ones.
        csjBannerHelper?.destroyExpressAd()
        csjBannerHelper = null
        groBannerHelper?.destroyBannerAd()
        groBannerHelper = null
    }
}
