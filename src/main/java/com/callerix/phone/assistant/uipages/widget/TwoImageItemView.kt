/*
 * Shows up to two banner images side by side and opens the matching banner when one is tapped.
 * bindImages stores the items and loads their images, and the throttled click listeners read those
 * stored items. onMeasure sets the height from the width and imageRatio.
 */
package com.callerix.phone.assistant.uipages.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.click.ThrottledClickListener
import app.feed.model.BannerItem
import app.image.loadResourceImage
import app.stat.StatisticManager
import app.ui.binding.TwoImageItemBinding
import app.util.collections.getOrNull
import app.util.dimen.intToDpPx
import java.util.HashMap

/**
 * 双图展示
 */
class TwoImageItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding =
        TwoImageItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until bound, or when the list has only one item; a tap on that image then does
     * nothing.
     */
    private var firstImage: BannerItem? = null
    private var secondImage: BannerItem? = null
    private var reportText = ""
    private var imageRatio = 2.2f

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        binding.firstImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                openImage(firstImage)
            }
        })

        binding.secondImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                openImage(secondImage)
            }
        })
    }

    /**
     * Non-positive ratios are ignored; a new ratio takes effect only at the next measure pass.
     */
    fun setImageRatio(ratio: Float) {
        if (ratio > 0) {
            imageRatio = ratio
        }
    }

    private fun openImage(img: BannerItem?) {
        // The statistics event is logged only for a bound item, and its value joins showType and
        // showFeature, for example "3_" when showFeature is null.
        if (img != null) {
            val extraMap = HashMap<String, String>()
            extraMap["banner"] = img.showType.toString() + "_" + (img.showFeature ?: "")
            StatisticManager.logEvent("banner_split", extraMap, "banner")
        }
        img?.navigate(context)
    }

    fun bindImages(dataImgs: List<BannerItem>?, report: String) {
        // A null or empty list leaves the previous items and images in place.
        if (dataImgs.isNullOrEmpty()) {
            return
        }
        reportText = report
        firstImage = dataImgs.getOrNull(0)
        secondImage = dataImgs.getOrNull(1)
        binding.firstImage.loadResourceImage(8.intToDpPx().toInt(), firstImage?.imageUrl)
        binding.secondImage.loadResourceImage(8.intToDpPx().toInt(), secondImage?.imageUrl)
    }

    /**
     * Replaces the parent's height spec with an exact height worked out from the width. If one dp
     * is one pixel, a 400 px width gives (400 - 40) / 2 = 180 per image, and 180 / 2.2 ≈ 81.8, so
     * the total is 81 + 24 = 105 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthPadding = 40.intToDpPx()
        val singleWidth = (viewWidth - widthPadding) / 2  // 减去左右 padding
        val imageHeight = singleWidth / imageRatio

        val totalHeight = imageHeight.toInt() + 24.intToDpPx().toInt()
        val newHeightSpec = MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }

}
