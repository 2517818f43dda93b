/*
 * Shows a two-button tip dialog sized to the screen width minus a side margin, and reports which
 * button was pressed to an optional listener. Each button handler calls the listener first and
 * then dismisses with state loss allowed, so the dialog closes even when no listener was set.
 */
package com.callerix.phone.assistant.module.notification.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.NotificationTipDialogBinding
import app.click.ThrottledClickListener
import app.util.ui.ScreenUtils
import com.callerix.phone.common.app.KiiBaseDialog

class NotificationTipDialog : KiiBaseDialog<NotificationTipDialogBinding>() {
    /**
     * Read at click time, so it can be set before or after the dialog is shown; null means clicks
     * only dismiss.
     */
    private var mNotificationDialogListener: NotificationDialogListener? = null
    override fun getDialogWidth(): Int {
        // Example: 1080px at density 3 gives 1080 - 2 * 135 = 810px. The fraction is truncated by
        // toInt.
        return (ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dpToPx(45f)).toInt()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NotificationTipDialogBinding {
        return NotificationTipDialogBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        binding.cancelButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                mNotificationDialogListener?.onCancel()
                dismissAllowingStateLoss()
            }
        })
        binding.confirmButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                mNotificationDialogListener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
    }

    fun setOnNotificationDialogListener(listener: NotificationDialogListener?) {
        mNotificationDialogListener = listener
    }

    /**
     * Each callback runs on the click, just before the dialog is dismissed.
     */
    interface NotificationDialogListener {
        fun onConfirm()
        fun onCancel()
    }
}
