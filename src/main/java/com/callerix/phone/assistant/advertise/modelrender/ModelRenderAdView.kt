/*
 * Hosts a single third-party ad view. The ad is requested when the view attaches to a window, and
 * the helpers are released when it detaches. The caller sets the platform (0 or 1), the label and
 * the event listener before attachment, because requestAd reads them at that point. Each platform
 * branch builds a helper whose DislikeCallback routes results back. A rendered view replaces the
 * children, a cancel hides the view, and a dislike marks the view so that no later attach requests
 * again.
 */
package com.callerix.phone.assistant.advertise.modelrender

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.callerix.phone.assistant.advertise.modelrender.modelp.CsjModelRenderHelper
import com.callerix.phone.assistant.advertise.modelrender.modelp.GroModelRenderHelper
import app.ad.dislike.AdEventCallback
import app.ad.dislike.DislikeCallback
import e.m.a.b.log.Logger
import app.util.ui.DeviceInfo
import app.util.ui.ScreenUtils

class ModelRenderAdView : FrameLayout {
    private val logTag = "ModelRenderAdView"
    /**
     * Once a dislike sets this, nothing clears it, so requestAdIfNeeded blocks every later request
     * for this instance.
     */
    private var disliked: Boolean = false
    private var csjHelper: CsjModelRenderHelper? = null
    private var groHelper: GroModelRenderHelper? = null
    /**
     * 0 selects the CSJ helper and 1 the GroMore helper; requestAdIfNeeded never loads an ad for
     * any other value.
     */
    private var showPlatform = 0
    private var adLoadListener: AdEventCallback? = null

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    /**
     * Horizontal margin, subtracted on both sides of the screen width; the setter truncates, so
     * 8.9 becomes 8.
     */
    private var paddingStartEnd = 8
    fun setPaddingStartEnd(padding: Float) {
        paddingStartEnd = padding.toInt()
    }

    /**
     * Example: a screen width of 1080, padding 8 and density 3 give (1080 - 16) / 3 ≈ 354.7, the
     * width passed to the helper's loadAd.
     */
    private fun getAdShowWidthInDp(): Float {
        return (DeviceInfo.getScreenWidth() - 2 * paddingStartEnd) / ScreenUtils.getDensity()
    }

    private fun hideIfDisliked() {
        if (disliked) {
            destroyHelpers()
            visibility = GONE
        }
    }

    /**
     * Reports the close to the listener and collapses the view without destroying the helpers.
     */
    private fun closeAd() {
        adLoadListener?.onAdClose()
        visibility = GONE
    }

    private var showAdLabel = ""
    /**
     * Replaces any earlier child, so at most one ad view is shown; a null view leaves the current
     * children as they are.
     */
    private fun attachAdView(view: View?) {
        if (view != null) {
            runCatching {
                view.visibility = View.VISIBLE
                removeAllViews()
                addView(view)
            }.onFailure {
            }
        }
    }

    /**
     * With no helper yet, null != false is true, so the first attach always requests; once a
     * helper exists, its canLoad decides.
     */
    private fun needsAdRequest(): Boolean {
        return when (showPlatform) {
            // CSJ
            0 -> csjHelper?.canLoad() != false
            // GroMore
            1 -> groHelper?.canLoad() != false
            else -> false
        }
    }

    private fun destroyHelpers() {
        csjHelper?.destroyAd()
        groHelper?.destroyAd()
    }

    /**
     * Runs on every attach, so a view attached again after detach can start a new request.
     */
    private fun requestAdIfNeeded() {
        if (!disliked && needsAdRequest()) {
            requestAd()
        }
    }

    private fun requestAd() {
        Logger.errorWithTag("ModelRender", "startRequestAdvertise showPlatform->$showPlatform")
        when (showPlatform) {
            // CSJ
            0 -> {
                // Each request builds a fresh helper and drops the reference to any earlier one.
                csjHelper = CsjModelRenderHelper(context).apply {
                    callback = object : DislikeCallback {
                        override fun onCancel() {
                            closeAd()
                        }

                        // onAdShow fires before the view is attached, even when the view is null.
                        override fun onItemSelected(view: View?) {
                            adLoadListener?.onAdShow()
                            attachAdView(view)
                        }

                        // The listener hears the close first; then disliked is set so that
                        // hideIfDisliked destroys the helpers and hides the view.
                        override fun onDislikeClicked() {
                            adLoadListener?.onAdClose()
                            this@ModelRenderAdView.disliked = true
                            hideIfDisliked()
                        }
                    }
                }
                // The label is copied before loadAd, so later setShowAdLabel calls do not reach
                // this helper.
                csjHelper?.showAdLabel = showAdLabel
                csjHelper?.loadAd(getAdShowWidthInDp())
            }

            // GroMore
            1 -> {
                groHelper = GroModelRenderHelper(context).apply {
                    callback = object : DislikeCallback {
                        override fun onCancel() {
                            closeAd()
                        }

                        override fun onItemSelected(view: View?) {
                            adLoadListener?.onAdShow()
                            attachAdView(view)
                        }

                        override fun onDislikeClicked() {
                            adLoadListener?.onAdClose()
                            this@ModelRenderAdView.disliked = true
                            hideIfDisliked()
                        }
                    }
                }
                groHelper?.showAdLabel = showAdLabel
                groHelper?.loadAd(getAdShowWidthInDp())
            }

            else -> {
                Logger.errorWithTag(logTag, "not support ad platform")
                closeAd()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestAdIfNeeded()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The helpers are destroyed but their references are kept, so on the next attach
        // needsAdRequest asks them canLoad.
        destroyHelpers()
    }

    fun setOnAdLoadListener(listener: AdEventCallback?) {
        adLoadListener = listener
    }

    fun setShowAdLabel(showAdLabel: String) {
        this.showAdLabel = showAdLabel
    }

    fun setShowPlatform(showPlatform: Int) {
        this.showPlatform = showPlatform
    }
}
