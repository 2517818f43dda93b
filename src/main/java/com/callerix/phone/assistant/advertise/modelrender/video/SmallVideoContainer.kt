/*
 * Wraps one SmallVideoCardAdView that fills this layout and hands the AdEventCallback down to it,
 * while destroy forwards to the card's render helper. Call setOnAdLoadListener before addCardView.
 * The listener is copied into the card when the card is created, and later changes do not reach
 * it.
 */
package com.callerix.phone.assistant.advertise.modelrender.video

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.dislike.AdEventCallback
import app.config2.LibConfig
import e.m.a.b.log.Logger

/**
 * @desc: 小视频banner广告外层
 */
class SmallVideoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {

    private var adLoadListener: AdEventCallback? = null

    companion object {
        private const val TAG = "SmallVideoContainer"
    }

    /**
     * Points at the card from the latest addCardView call; destroy does nothing while this is
     * null.
     */
    private var cardView: SmallVideoCardAdView? = null

    /**
     * 销毁
     */
    fun destroy() {
        try {
            Logger.debugWithTag(TAG, "destroy")
            cardView?.destroyRenderHelper()
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 将小视频banner广告容器添加到当前View中
     */
    fun addCardView(): Boolean {
        try {
            val params = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            cardView = SmallVideoCardAdView(context)
            // 在SmallVideoCardAdView构造后再将回调传进去
            cardView?.setOnAdLoadListener(adLoadListener)
            // If this container is already attached, adding the card triggers the card's
            // onAttachedToWindow, which starts the ad request.
            addView(cardView, params)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // When card creation fails, onAdClose is sent and false is returned, so the caller
            // learns of the failure both ways.
            adLoadListener?.onAdClose()
            return false
        }
        return true
    }

    fun setOnAdLoadListener(listener: AdEventCallback?) {
        adLoadListener = listener
    }
}
