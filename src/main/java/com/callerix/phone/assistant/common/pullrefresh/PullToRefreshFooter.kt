/*
 * A load-more footer for SmartRefreshLayout that spins a progress icon while the user pulls up to
 * load more and stops it when loading finishes. One RotateAnimation is shared by the callbacks:
 * onStateChanged starts it on entering PullUpToLoad, and onFinish cancels it and clears it from
 * the icon. The other callbacks are left empty or report that a feature is not handled.
 */
package com.callerix.phone.assistant.common.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout

import app.ui.binding.PullToRefreshFooterBinding

import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * 刷新底部
 */
class PullToRefreshFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshFooter {

    /**
     * One full turn about the view's own centre, since both pivots are 0.5 of the view's own size.
     */
    private val rotateAnimation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )

    private val binding: PullToRefreshFooterBinding =
        PullToRefreshFooterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Each turn takes 500 ms at constant speed and repeats until onFinish cancels it.
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 500
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.repeatMode = Animation.RESTART
        rotateAnimation.fillAfter = true
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate style makes the footer move together with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    override fun onInitialized(kernel: RefreshKernel, footerHeight: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, footerHeight: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, footerHeight: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Cancels only while the animation is running, so a finish without a prior PullUpToLoad
        // leaves the icon alone.
        if (rotateAnimation.hasStarted() && !rotateAnimation.hasEnded()) {
            rotateAnimation.cancel()
            binding.ptrRefreshFooterViewProgress.clearAnimation()
        }
        // Returning 0 asks the layout to close the footer with no extra delay for showing a
        // finished state.
        return 0
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Returning false tells the layout this footer does not handle the no-more-data state.
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            // Only PullUpToLoad starts the spin; every other state leaves the icon as it is until
            // onFinish.
            RefreshState.PullUpToLoad -> binding.ptrRefreshFooterViewProgress.startAnimation(rotateAnimation)
            else -> {
            }
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }
}
