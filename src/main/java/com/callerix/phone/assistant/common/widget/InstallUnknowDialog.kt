/*
 * Dialog whose close area and confirm button each dismiss it and then call an optional listener
 * supplied by the caller, with a path string shown in the body. The setters only store values. The
 * listeners are read at click time, but the path text is applied only when onInitializeView runs,
 * so it has to be set before then.
 */
package com.callerix.phone.assistant.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.ThrottledClickListener
import app.ui.binding.InstallUnknownDialogBinding
import com.callerix.phone.common.app.KiiBaseDialog

/**
 * 未知来源是否允许安装
 */
class InstallUnknowDialog : KiiBaseDialog<InstallUnknownDialogBinding>() {

    /**
     * A null or empty value leaves pathText as the layout defines it.
     */
    private var mContentPathString: String? = null

    private var mNegativeClickListener: View.OnClickListener? = null

    private var mPositiveClickListener: View.OnClickListener? = null

    override fun onInitializeView(savedInstanceState: Bundle?) {

        // Dismisses before calling the listener, so the listener runs with the dialog already
        // closing; with no listener the click only closes it.
        binding.closeLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                this@InstallUnknowDialog.dismissAllowingStateLoss()
                if (mNegativeClickListener != null) {
                    mNegativeClickListener!!.onClick(v)
                }
            }
        })

        // Same order as the close area, using the positive listener.
        binding.confirmButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                this@InstallUnknowDialog.dismissAllowingStateLoss()
                if (mPositiveClickListener != null) {
                    mPositiveClickListener!!.onClick(v)
                }
            }
        })

        if (!mContentPathString.isNullOrEmpty()) {
            binding.pathText.text = mContentPathString
        }
    }

    /**
     * 设置内容路径文本
     */
    fun setContentPathString(content: String?) {
        this.mContentPathString = content
    }

    /**
     * 设置否定点击监听器
     */
    fun setNegativeClickListener(negativeClickListener: View.OnClickListener?) {
        this.mNegativeClickListener = negativeClickListener
    }

    /**
     * 设置积极点击监听器
     */
    fun setPositiveClickListener(positiveClickListener: View.OnClickListener?) {
        this.mPositiveClickListener = positiveClickListener
    }


    /**
     * Inflates this dialog's layout binding, which onInitializeView then reads as binding.
     */
    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): InstallUnknownDialogBinding {
        return InstallUnknownDialogBinding.inflate(inflater, parent, attachToParent)
    }
}
