/*
 * A two-button confirm dialog whose message, button texts and click callbacks are stored by
 * setters and copied into the views only in onInitializeView. Setters called after the view is set
 * up are not shown on screen. Either button dismisses the dialog first and then calls its
 * listener, through a throttled click listener that filters out rapid repeat taps.
 */
package com.callerix.phone.assistant.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.click.ThrottledClickListener
import app.ui.binding.DialogCommonBinding

import com.callerix.phone.common.app.KiiBaseDialog

/**
 * 通用弹窗
 */
class CommonDialog : KiiBaseDialog<DialogCommonBinding>() {

    // 取消按钮文本
    private var mNegativeButtonString: String? = null
    // 确定按钮文本
    private var mPositiveButtonString: String? = null
    // 消息文本
    private var mContentString: String? = null
    // 取消按钮点击监听
    private var mNegativeClickListener: View.OnClickListener? = null
    // 确定按钮点击监听
    private var mPositiveClickListener: View.OnClickListener? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): DialogCommonBinding {
        return DialogCommonBinding.inflate(inflater, container, attachToParent)
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        binding.dialogCommonCancelView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                // Dismisses before the callback runs, and allows state loss, so closing does not
                // fail after the host has saved its state.
                dismissAllowingStateLoss()
                mNegativeClickListener?.onClick(v)
            }
        })
        binding.dialogCommonConfirmView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                dismissAllowingStateLoss()
                mPositiveClickListener?.onClick(v)
            }
        })
        // The message is set even when null, which leaves the content view empty.
        binding.dialogCommonContentView.text = mContentString
        // A null or empty text keeps the label the layout already gives the button.
        if (!(mPositiveButtonString.isNullOrEmpty())) {
            binding.dialogCommonConfirmView.text = mPositiveButtonString
        }
        if (!(mNegativeButtonString.isNullOrEmpty())) {
            binding.dialogCommonCancelView.text = mNegativeButtonString
        }
    }

    fun setContentString(contentString: String?) {
        this.mContentString = contentString
    }

    fun setNegativeButtonString(negativeButtonString: String?) {
        this.mNegativeButtonString = negativeButtonString
    }

    /**
     * With a null listener the button only dismisses the dialog.
     */
    fun setNegativeClickListener(negativeListener: View.OnClickListener?) {
        this.mNegativeClickListener = negativeListener
    }

    fun setPositiveButtonString(positiveButtonString: String?) {
        this.mPositiveButtonString = positiveButtonString
    }

    fun setPositiveClickListener(positiveListener: View.OnClickListener?) {
        this.mPositiveClickListener = positiveListener
    }
}
