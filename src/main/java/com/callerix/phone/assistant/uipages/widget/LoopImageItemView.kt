/*
 * An auto-looping image carousel built on the Banner library's pager, showing a list of BannerItem
 * entries. Its height is derived from its width and imageRatio in onMeasure, so changing the ratio
 * changes how tall the carousel is. setData hands the list to the pager, and the inner adapter
 * inflates one item layout per page and binds each BannerItem into it. The touch override holds
 * the gesture for the carousel while the finger moves mostly sideways. setLifecycleOwner registers
 * the pager as an observer of the given lifecycle.
 */
package com.callerix.phone.assistant.uipages.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.BannerItem
import app.ui.binding.LoopImageItemViewBinding
import app.ui.binding.LoopImagePageViewBinding
import com.youth.banner.adapter.BannerAdapter
import e.m.a.a.f.download.DownloadCallback
import app.util.dimen.DimensionUtils
import kotlin.math.abs

internal class LoopImageItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DownloadCallback {
    private val binding = LoopImagePageViewBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = LoopImageAdapter(context)
    /**
     * Width-to-height ratio of an image, 2.32 by default; onMeasure divides by it, and
     * setImageRatio replaces it.
     */
    private var imageRatio = 232 / 100F


    init {
        // Pages advance every 3500 ms and each page change animates over 400 ms; the pager's own
        // intercept handling is switched off, so sideways-versus-vertical decisions come from
        // onInterceptTouchEvent below.
        with(binding.bannerPager) {
            isAutoLoop(true)
            setLoopTime(3500L)
            setScrollTime(400)
            setIntercept(false)
            setUserInputEnabled(true)
            setIndicatorHeight(DimensionUtils.intToDpPx(4).toInt())
            setIndicatorWidth(DimensionUtils.intToDpPx(4).toInt(), DimensionUtils.intToDpPx(4).toInt())
            setIndicatorWidth(DimensionUtils.intToDpPx(8).toInt(), DimensionUtils.intToDpPx(8).toInt())
            setIndicatorGravity(1)
            setAdapter(this@LoopImageItemView.adapter)
            setBannerGalleryEffect(0, 20, 16, 1F)
        }
    }

    /**
     * Touch point of the last ACTION_DOWN; each ACTION_MOVE measures its distance from this point.
     */
    private var downX = 0F
    private var downY = 0F

    // Horizontal drags stay with the banner, vertical drags go back to the parent
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // The gesture is claimed at once, so the parent cannot take it before the drag
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                val dX = abs(moveX - downX)
                val dY = abs(moveY - downY)
                // Example: a move of 30 px across and 10 px down keeps the claim. When dX equals
                // dY, neither branch runs and the previous request stays in force.
                if (dX > dY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (dY > dX) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

        }
        // Only the parent's permission is changed here; whether this view intercepts is left to
        // FrameLayout.
        return super.onInterceptTouchEvent(ev)
    }

    fun setData(data: List<BannerItem>?) {
        binding.bannerPager.setDatas(data)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is (width − intToDpPx(32)) / imageRatio + intToDpPx(16), forced EXACTLY, and the
        // incoming height spec is ignored. Example: width 1080 with values of 96 and 48 gives 984
        // / 2.32 = 424 (truncated), plus 48 = 472.
        val measuredHeightSpec = MeasureSpec.makeMeasureSpec(
            (((MeasureSpec.getSize(widthMeasureSpec) - DimensionUtils.intToDpPx(32)) / imageRatio).toInt() + DimensionUtils.intToDpPx(16)
                .toInt()),
            MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, measuredHeightSpec)
    }

    fun setImageRatio(ratio: Float) {
        // A ratio of zero or less is ignored, which keeps the division in onMeasure positive. No
        // relayout is requested, so a new ratio only applies at the next measure.
        if (ratio > 0F) {
            this.imageRatio = ratio
        }
    }

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        // A null owner leaves the pager without a lifecycle observer.
        if (owner != null) {
            binding.bannerPager.addBannerLifecycleObserver(owner)
        }
    }


    /**
     * Created with no data; the pager supplies items through setDatas in setData.
     */
    private inner class LoopImageAdapter(context: Context) :
        BannerAdapter<BannerItem, BannerViewHolder>(null) {

        private val inflater = LayoutInflater.from(context)

        override fun onBindView(
            holder: BannerViewHolder?, data: BannerItem?, position: Int, size: Int
        ) {
            if (holder != null && data != null) {
                // Each page is bound with an empty report string and false as the last argument.
                holder.binding.bannerItemView.bind(data, position, "", false)
            }
        }

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
            // The layout is not attached to the parent here, because the pager adds holder views
            // itself.
            val binding = LoopImageItemViewBinding.inflate(inflater, parent, false)
            return BannerViewHolder(binding)
        }

    }

    internal class BannerViewHolder(val binding: LoopImageItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
