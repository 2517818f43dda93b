/*
 * Both listeners sit in fields and are read only when a button is clicked or the dialog is
 * dismissed. They may therefore be set before or after the view is built.
 */
package com.callerix.phone.assistant.uipages.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ExitAdDialogBinding
import com.callerix.phone.common.app.KiiBaseDialog

/**
 * 首页退出弹窗：上方是退出广告位（AppExitAdView），下方是"取消"和"退出"。
 * 取消只关闭弹窗；退出先关闭弹窗再回调确认监听。任何方式关闭后都会回调关闭监听。
 */
class ExitAdDialog : KiiBaseDialog<ExitAdDialogBinding>() {

    private var positiveClickListener: View.OnClickListener? = null
    private var dismissListener: (() -> Unit)? = null

    fun setPositiveClickListener(listener: View.OnClickListener?) {
        positiveClickListener = listener
    }

    fun setDialogDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ExitAdDialogBinding {
        return ExitAdDialogBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        binding.cancelView.setOnClickListener {
            // Dismissing with state loss allowed keeps the buttons working even after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
        binding.confirmView.setOnClickListener {
            dismissAllowingStateLoss()
            // The listener receives the clicked confirm view.
            positiveClickListener?.onClick(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super, so the fragment's own dismiss handling has run first.
        dismissListener?.invoke()
    }
}
