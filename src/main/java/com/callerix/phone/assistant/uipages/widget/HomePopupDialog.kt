/*
 * Shows a popup image from PopupManager in a dialog whose width is the screen width minus 40dp,
 * plus a close button. The two listeners are set through chainable setters and are read only when
 * a click happens. Both buttons dismiss the dialog first and then call their listener. The image
 * is loaded as a bitmap with Glide, and the image view is resized to the dialog width while
 * keeping the bitmap's aspect ratio.
 */
package com.callerix.phone.assistant.uipages.widget

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.ThrottledClickListener
import app.config.PopupManager
import app.ui.binding.HomePopupDialogBinding
import app.util.ui.DeviceInfo
import app.util.ui.ScreenUtils
import com.callerix.phone.common.app.KiiBaseDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class HomePopupDialog : KiiBaseDialog<HomePopupDialogBinding>() {

    /**
     * Example: on a 1080 px wide screen at 3x density, 40dp is 120 px, so the dialog is 960 px
     * wide.
     */
    override fun getDialogWidth(): Int {
        return DeviceInfo.getScreenWidth() - ScreenUtils.dpToPx(40f).toInt()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): HomePopupDialogBinding {
        return HomePopupDialogBinding.inflate(inflater, container, attachToParent)
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        // The dialog is dismissed before the confirm listener runs. If no listener was set, a tap
        // only dismisses.
        binding.popupImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                dismissAllowingStateLoss()
                mOnConfirmListener?.onClick(v)
            }
        })
        binding.closeImage.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                dismissAllowingStateLoss()
                mOnCancelListener?.onClick(v)
            }
        })

        // Without popup data the dialog stays open with no image, but both click handlers are
        // already in place, so the close button still works.
        val popupData = PopupManager.getPopupData() ?: return

        try {
            // requireActivity throws when the fragment is not attached, so a detached dialog is
            // dismissed instead of loading the image.
            if (isAdded) {
                Glide.with(requireActivity())
                    .asBitmap()
                    .load(popupData.image)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val imageWidth = resource.width
                            val imageHeight = resource.height
                            // This repeats the width from getDialogWidth, so the image fills the
                            // dialog's width.
                            val finalWidth = DeviceInfo.getScreenWidth() - ScreenUtils.dpToPx(40f).toInt()
                            // Multiplying before dividing keeps integer precision. Example: a
                            // 600x300 bitmap at width 960 gives 300*960/600 = 480.
                            val finalHeight = imageHeight * finalWidth / imageWidth
                            val layoutParams = binding.popupImage.layoutParams
                            // The existing layout params are changed in place. Nothing changes if
                            // the view has no params yet.
                            layoutParams?.height = finalHeight
                            layoutParams?.width = finalWidth
                            binding.popupImage.setImageBitmap(resource)
                        }
                    })
            } else {
                dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Any exception while starting the load is printed, and the dialog closes.
            e.printStackTrace()
            dismissAllowingStateLoss()
        }
    }

    private var mOnCancelListener: View.OnClickListener? = null
    /**
     * Returns the dialog so setPositiveClickListener and show can be chained.
     */
    fun setNegativeClickListener(listener: View.OnClickListener?): HomePopupDialog {
        mOnCancelListener = listener
        return this
    }

    private var mOnConfirmListener: View.OnClickListener? = null
    fun setPositiveClickListener(listener: View.OnClickListener?): HomePopupDialog {
        mOnConfirmListener = listener
        return this
    }
}
