/*
 * A small card for one feed ad, hidden until an ad is bound. bindAd either fills the icon, title,
 * logo and button label and registers the card for ad clicks, or clears the ad and hides the card.
 * onMeasure fixes the size from whether an ad is held. requestLayout runs only when that presence
 * flips.
 */
package com.callerix.phone.assistant.uipages.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bytedance.sdk.openadsdk.TTFeedAd
import app.ui.binding.AdverMicroItemBinding
import app.util.dimen.intToDpPx
import app.util.ui.ScreenUtils
import app.image.loadImage
import app.image.loadResourceImage

class AdverMicroItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = AdverMicroItemBinding.inflate(LayoutInflater.from(context), this)
    private var ad: TTFeedAd? = null

    init {
        isVisible = false
    }

    /**
     * This compares presence, not identity. Swapping one ad for another returns false, which is
     * enough because the measured size depends only on whether an ad is held.
     */
    private fun isAdStateChanged(newAd: TTFeedAd?): Boolean {
        val oldResult = ad != null
        val newResult = newAd != null
        return oldResult != newResult
    }

    fun bindAd(adver: TTFeedAd?) {
        // This must be computed before ad is reassigned, since it compares against the previous
        // value.
        val adStateChanged = isAdStateChanged(adver)
        if (adver != null) {
            ad = adver
            isVisible = true
            if (adStateChanged) {
                requestLayout()
            }
            // The icon is preferred, falling back to the first listed image. If both are absent,
            // the URL is null.
            val image = adver.icon ?: adver.imageList?.firstOrNull()
            binding.viewMicroAppIconView.loadResourceImage(
                12.intToDpPx().toInt(),
                image?.imageUrl,
            )
            binding.viewMicroAppTitleView.text = adver.title
            binding.viewMicroAppAdLogo.loadImage(adver.adLogo)
            // The whole root acts as the click view and the download button as the creative view.
            // Every bind registers a new listener instance.
            adver.registerViewForInteraction(
                this,
                arrayListOf<View>(binding.root),
                arrayListOf<View>(binding.viewMicroAppDownloadView),
                AdverMicroItemInteractionListener()
            )
            // 4: download, 5: dial, anything else: view
            when (adver.interactionType) {
                4 -> binding.viewMicroAppDownloadView.text =
                    "下载"

                5 -> binding.viewMicroAppDownloadView.text = "拨打"
                else -> binding.viewMicroAppDownloadView.text = "查看"
            }
        } else {
            ad = null
            isVisible = false
            if (adStateChanged) {
                requestLayout()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs are ignored. Width is screen height divided by 4.5, truncated, so
        // 1920 px gives 426. Height is a fixed 110 dp. With no ad the width is 0.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                if (ad != null) (ScreenUtils.getScreenHeight() / 4.5f).toInt() else 0,
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(110.intToDpPx().toInt(), MeasureSpec.EXACTLY)
        )
    }
}
