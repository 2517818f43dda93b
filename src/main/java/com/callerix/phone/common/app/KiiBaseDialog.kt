/*
 * Base for binding-based dialogs. onCreate sets a no-title transparent style and calls
 * initializeVariables. onCreateView styles the dialog window, inflates the binding and calls
 * onInitializeView, so subclasses build their views there. The overridden show, showNow, dismiss
 * and dismissAllowingStateLoss catch any Throwable from the fragment manager and print it only in
 * debug mode, so such failures do not reach the caller.
 */
package com.callerix.phone.common.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.changliu8.gamestore.R
import app.config2.LibConfig
import app.util.ui.ScreenUtils

abstract class KiiBaseDialog<T : ViewBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView from inflateBinding and not cleared afterwards.
     */
    lateinit var binding: T

    /**
     * Read only when the window is styled in onCreateView, so setCancelOutside must be called
     * before that; false blocks both outside touches and the back key.
     */
    private var mCancelOutside = true
    private var mHandler = Handler(Looper.getMainLooper())

    private fun setDialogWindowStyle() {
        dialog?.let { dialog ->
            try {
                // Requested before the binding is inflated, as requestWindowFeature must come
                // before content is added; any failure here is caught below.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(mCancelOutside)
                dialog.setCancelable(mCancelOutside)

                val window = dialog.window
                window?.apply {
                    setBackgroundDrawableResource(android.R.color.transparent)
                    setDimAmount(0.5f)
                    decorView.setPadding(0, 0, 0, 0)
                    attributes.width = getDialogWidth()
                    attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    attributes.gravity = getWindowGravity()
                    // -1, the default, keeps the style's own animation.
                    if (getWindowAnimation() != -1) {
                        setWindowAnimations(getWindowAnimation())
                    }
                }
            } catch (t: Throwable) {
                if (LibConfig.isDebugMode()) {
                    t.printStackTrace()
                }
            }
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    /**
     * onCreateView passes the container and relies on the default attachToParent of false.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): T

    open fun getDialogStyle() = R.style.common_transparent_dialog_style

    open fun getDialogWidth(): Int {
        // Example: on a 1080 px screen at density 3, 60 dp is 180 px, leaving a 900 px wide dialog
        // with 90 px on each side when centred.
        return ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(60F).toInt()
    }

    abstract fun onInitializeView(savedInstanceState: Bundle?)

    /**
     * Centred both vertically and horizontally.
     */
    open fun getWindowGravity(): Int = Gravity.CENTER
    open fun getWindowAnimation(): Int = -1

    fun isDialogActive(): Boolean = isAdded && !isDetached && !isRemoving

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getDialogStyle())
        initializeVariables()
    }

    open fun initializeVariables() {}



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setDialogWindowStyle()

        binding = inflateBinding(inflater, container)

        onInitializeView(savedInstanceState)

        return binding.root
    }

    fun postRunnable(runnable: Runnable?, delayTime: Long = 0) {
        runnable?.also {
            // A null runnable is ignored, and a delay of zero or less posts without delay.
            if (delayTime <= 0) {
                mHandler.post(it)
            } else {
                mHandler.postDelayed(it, delayTime)
            }
        }
    }

    fun setCancelOutside(cancelOutSide: Boolean) {
        mCancelOutside = cancelOutSide
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    /**
     * When super throws, 0 is returned in place of the id from committing the transaction.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        var value = 0
        try {
            value = super.show(transaction, tag)
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
            value = 0
        }

        return value
    }
}
