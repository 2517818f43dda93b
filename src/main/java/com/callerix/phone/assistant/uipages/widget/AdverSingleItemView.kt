/*
 * A full-width list row for one feed ad, styled like the common item background and hidden until
 * an ad is bound. bindAd either fills the icon, title, description, logo and action label and
 * registers the row for ad clicks, or clears the ad and hides the row. onMeasure takes the
 * parent's width but forces the height from whether an ad is held. requestLayout runs only when
 * that presence flips.
 */
package com.callerix.phone.assistant.uipages.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.changliu8.gamestore.R
import app.ui.binding.AdverSingleItemBinding
import app.util.dimen.intToDpPx
import app.image.loadImage
import app.image.loadResourceImage

class AdverSingleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = AdverSingleItemBinding.inflate(LayoutInflater.from(context), this)
    private var ad: TTFeedAd? = null

    init {
        setBackgroundResource(R.drawable.app_common_item_view_bg)
        // The rank number views of the shared item layout are hidden for good, since this class
        // never shows them again.
        binding.viewSingleNumberImageView.isGone = true
        binding.viewSingleNumberTextView.isGone = true
        isVisible = false
    }

    /**
     * Presence, not identity, is compared. Replacing one ad with another skips relayout because
     * the height stays 76 dp.
     */
    private fun isAdStateChanged(newAd: TTFeedAd?): Boolean {
        val oldResult = ad != null
        val newResult = newAd != null
        return oldResult != newResult
    }

    fun bindAd(adver: TTFeedAd?) {
        // This is read before ad is overwritten, so it reflects the old binding.
        val adStateChanged = isAdStateChanged(adver)
        if (adver != null) {
            ad = adver
            isVisible = true
            if (adStateChanged) {
                requestLayout()
            }
            // The icon is preferred over the first listed image. With neither, the loader receives
            // a null URL.
            val image = adver.icon ?: adver.imageList?.firstOrNull()
            binding.viewSingleAppIconView.loadResourceImage(
                12.intToDpPx().toInt(),
                image?.imageUrl,
            )
            binding.viewSingleAppTitleView.text = adver.title
            binding.viewSingleAppDescView.text = adver.description
            binding.viewSingleAppAdLogo.loadImage(adver.adLogo)
            binding.viewSingleAppMoreView.text = ""
            // The root handles general clicks and the download button handles creative clicks. A
            // new listener is created on every bind.
            adver.registerViewForInteraction(
                this,
                arrayListOf<View>(binding.root),
                arrayListOf<View>(binding.viewSingleAppDownloadView),
                AdverSingleItemInteractionListener()
            )
            // 4: download, 5: dial, anything else: view
            when (adver.interactionType) {
                4 -> binding.viewSingleAppDownloadView.text =
                    "下载"

                5 -> binding.viewSingleAppDownloadView.text = "拨打"
                else -> binding.viewSingleAppDownloadView.text = "查看"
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
        // The width spec passes through unchanged. Height is exactly 76 dp when an ad is held and
        // 0 otherwise, so an unbound row takes no height.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                if (ad != null) 76.intToDpPx().toInt() else 0,
                MeasureSpec.EXACTLY
            )
        )
    }
}
