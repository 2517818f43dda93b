/*
 * Small dialog that shows one message, created and shown in one step through showToast.
 * setToastTips only stores the message, which is copied into contentText when onInitializeView
 * runs, and the dialog width wraps its content.
 */
package com.callerix.phone.assistant.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ToastLoadingDialogBinding
import com.callerix.phone.common.app.KiiBaseDialog

class ToastLoadingView : KiiBaseDialog<ToastLoadingDialogBinding>() {

    private var mMessageText: String? = null


    companion object {
        /**
         * Sets the text and outside-cancel before show, then returns the instance so the caller
         * can dismiss it later; every call uses the tag "loading_toast", so repeated calls add
         * dialogs under the same tag.
         */
        fun showToast(
            fragmentActivity: FragmentActivity, content: String?
        ): ToastLoadingView {
            val loadingView = ToastLoadingView()

            loadingView.setToastTips(content)
            loadingView.setCancelOutside(true)
            loadingView.show(fragmentActivity.supportFragmentManager, "loading_toast")
            return loadingView
        }
    }


    override fun onInitializeView(savedInstanceState: Bundle?) {
        binding.contentText.text = mMessageText
    }

    /**
     * 设置Toast提示
     */
    fun setToastTips(tips: String?) {
        this.mMessageText = tips
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ToastLoadingDialogBinding {
        return ToastLoadingDialogBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * Wraps the content instead of using the base dialog width.
     */
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
