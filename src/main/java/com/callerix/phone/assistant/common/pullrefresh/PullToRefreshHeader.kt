/*
 * A pull-down refresh header for SmartRefreshLayout that turns an arrow wheel image as the user
 * drags, shows a spinning progress bar while refreshing, then shows a success or network-failure
 * icon. init sets up the spin animation, puts rotateView into MATRIX scale mode bound to mMatrix,
 * and takes the rotation pivot from the arrow drawable's centre. onMoving adds rotation to mMatrix
 * while the finger drags. onStateChanged swaps views and titles for each state. onFinish stops the
 * spinner, picks the result message and asks the layout to hold it for 500 ms.
 */
package com.callerix.phone.assistant.common.pullrefresh

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

import app.ui.binding.PullToRefreshHeaderBinding
import app.util.ui.NetworkUtils
import lib.common.app.base.resource.ResourceUtils

import com.changliu8.gamestore.R

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

import kotlin.math.roundToInt

/**
 * 刷新 Header
 */
class PullToRefreshHeader @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    private val rotateAnimation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )
    private val binding: PullToRefreshHeaderBinding = PullToRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The pivot is in the drawable's pixel coordinates; it stays 0,0 (the image's top-left corner)
     * if the drawable cannot be loaded.
     */
    private var pivotX: Float = 0f
    private var pivotY: Float = 0f
    /**
     * Keeps adding rotation across every drag, so the wheel picks up from its last angle on each
     * pull.
     */
    private var mMatrix: Matrix = Matrix()

    init {

        rotateAnimation.interpolator = LinearInterpolator()
        // One turn per second, repeated until onFinish cancels it.
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.repeatMode = Animation.RESTART
        rotateAnimation.fillAfter = true
        // 设置图片 矩阵
        binding.rotateView.scaleType = ImageView.ScaleType.MATRIX
        // The view is given this same matrix object, and onMoving assigns it again after each
        // rotation.
        binding.rotateView.imageMatrix = mMatrix
        val drawable = ResourceUtils.getDrawable(R.mipmap.icon_refresh_wheel_arrow)
        if (drawable != null) {
            // Half the intrinsic size rounded to a whole pixel, e.g. a width of 25 gives 12.5,
            // which rounds to 13.
            pivotX = (drawable.intrinsicWidth / 2f).roundToInt().toFloat()
            pivotY = (drawable.intrinsicHeight / 2f).roundToInt().toFloat()
        }
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Hides the spinner and shows rotateView in CENTER mode, so the result icon is drawn
        // centred and not through the drag rotation matrix.
        binding.progressBar.visibility = View.GONE
        if (rotateAnimation.hasStarted() && !rotateAnimation.hasEnded()) {
            rotateAnimation.cancel()
            binding.progressBar.clearAnimation()
        }
        binding.rotateView.alpha = 1f
        binding.rotateView.clearAnimation()
        binding.rotateView.scaleType = ImageView.ScaleType.CENTER
        binding.rotateView.visibility = View.VISIBLE
        // A success only counts as one while a network connection is present; otherwise the
        // no-network icon and "网络不给力" are shown.
        if (success && NetworkUtils.isNetworkConnected(context)) {
            binding.rotateView.setImageResource(R.mipmap.icon_refresh_finish)
            binding.titleText.text = "刷新成功"
        } else {
            binding.rotateView.setImageResource(R.mipmap.icon_refresh_wifi_disable)
            binding.titleText.text = "网络不给力"
        }
        // The layout keeps the finished state on screen for 500 ms before closing the header.
        return 500
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.Refreshing -> {
                // Swaps the arrow for the spinning progress bar for as long as the refresh runs.
                binding.rotateView.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.startAnimation(rotateAnimation)
                binding.titleText.text = "正在刷新"
            }

            RefreshState.PullDownToRefresh -> {
                // Half opacity marks that the pull has not reached the refresh threshold yet; the
                // arrow image and MATRIX mode are restored because onFinish switched to a result
                // icon in CENTER mode.
                binding.rotateView.alpha = 0.5f
                binding.rotateView.setImageResource(R.mipmap.icon_refresh_wheel_arrow)
                binding.rotateView.scaleType = ImageView.ScaleType.MATRIX
                binding.rotateView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.titleText.text = "下拉刷新"
            }

            RefreshState.ReleaseToRefresh -> {
                // Full opacity signals that letting go now will start a refresh.
                binding.rotateView.alpha = 1f
                binding.rotateView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.titleText.text = "释放刷新"
            }

            else -> {

            }
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (isDragging) {
            // Each call adds offset / maxDragHeight × 10/3 degrees, e.g. offset 300 with
            // maxDragHeight 600 adds about 1.67 degrees; only finger drags turn the wheel, not the
            // rebound.
            mMatrix.postRotate(offset * 1f / maxDragHeight * 1f / 3f * 10f, pivotX, pivotY)
            binding.rotateView.imageMatrix = mMatrix
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }
}
