/*
 * Shows one small-video card ad inside a FrameLayout and requests it when the view is attached to
 * a window. Each load creates a new SmallVideoRenderHelper and registers a DislikeCallback on it.
 * Those callbacks clear the in-flight flag, pass show and close events to the outer
 * AdEventCallback, and either insert the returned view or hide this container. Two flags decide
 * whether a reload happens: requesting and hasClickDislike. A new request starts only when none is
 * pending, no dislike has been recorded, and the helper holds no element.
 */
package com.callerix.phone.assistant.advertise.modelrender.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ad.dislike.AdEventCallback
import app.ad.dislike.DislikeCallback
import e.m.a.b.log.Logger
import com.bytedance.sdk.dp.DPSdk

/**
 * @desc: 小视频banner广告容器
 */
class SmallVideoCardAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {

    private val logTag = "SmallVideoCardAdView"
    /**
     * Calls through this use safe calls, so while it is null, show and close events are dropped.
     */
    private var adLoadListener: AdEventCallback? = null

    // 是否已经点击了dislike
    private var hasClickDislike = false

    // 小视频banner广告渲染helper
    private var smallVideoRenderHelper: SmallVideoRenderHelper? = null

    // 广告请求中, 再次attach时不重复请求
    private var requesting = false

    /**
     * 将view添加到容器中
     */
    private fun addAdView(view: View?) {
        if (view != null) {
            runCatching {
                view.visibility = VISIBLE
                visibility = VISIBLE
                // Clears any earlier card view so only the latest one stays; any exception in this
                // block is swallowed by runCatching.
                removeAllViews()
                addView(view)
            }
        }
    }

    /**
     * 销毁
     */
    fun destroyRenderHelper() {
        smallVideoRenderHelper?.destroyElement()
    }

    /**
     * Returns true on first attach, when there is no helper yet, and after destroyRenderHelper has
     * cleared the element, so attaching again after a destroy fetches a new card.
     */
    private fun needsReload(): Boolean {
        // 如果renderHelper为空, 则需要reload; 如果renderHelper不为空, 但element没有了, 即没有广告了, 也需要reload
        return smallVideoRenderHelper == null ||
                smallVideoRenderHelper?.isElementMissing() == true
    }

    /**
     * 执行小视频广告的拉取
     */
    private fun loadIfNeeded() {
        // Because the dislike check comes first, once a dislike is recorded no later attach of
        // this view requests again.
        if (!hasClickDislike) {
            if (!requesting && needsReload()) {
                loadCard()
            }
        }
    }

    /**
     * 加载卡片广告
     */
    private fun loadCard() {
        if (!DPSdk.isInitSuccess()) {
            Logger.debugWithTag(logTag, "DPSdk init failed")
            hideCard()
            return
        }
        smallVideoRenderHelper = SmallVideoRenderHelper(context)
        // 广告加载回调监听
        smallVideoRenderHelper?.setRenderListener(object : DislikeCallback {

            override fun onCancel() {
                // The helper reports every failure path through onCancel: non-activity context,
                // load error, null view and request failure without an element. So the in-flight
                // flag is cleared here.
                requesting = false
                adLoadListener?.onAdClose()
                hideCard()
            }


            override fun onItemSelected(view: View?) {
                requesting = false
                adLoadListener?.onAdShow()
                addAdView(view)
            }

            override fun onDislikeClicked() {
                adLoadListener?.onAdClose()
                // The flag must be set before checkDislikeAction runs, because that method does
                // nothing unless the flag is true.
                hasClickDislike = true
                checkDislikeAction()
            }
        })
        // Set before the request because requestVideoCard can call onCancel synchronously, for
        // example for a non-activity context, and onCancel resets this to false. Setting it
        // afterwards would leave it true.
        requesting = true
        smallVideoRenderHelper?.requestVideoCard()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadIfNeeded()
    }

    fun setOnAdLoadListener(listener: AdEventCallback?) {
        adLoadListener = listener
    }

    // 隐藏整个banner广告部分
    private fun checkDislikeAction() {
        if (hasClickDislike) {
            destroyRenderHelper()
            visibility = GONE
        }
    }

    private fun hideCard() {
        visibility = GONE
    }
}
