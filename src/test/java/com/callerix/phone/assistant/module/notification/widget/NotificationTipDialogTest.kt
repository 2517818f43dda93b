/*
 * Checks under Robolectric that tapping the cancel button of a shown NotificationTipDialog calls
 * the listener's onCancel and nothing else. The listener appends each callback's name to one list,
 * so the single assertion catches both a missing cancel and a stray confirm.
 */
package com.callerix.phone.assistant.module.notification.widget

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
class NotificationTipDialogTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    @Test
    fun theCancelButtonRunsTheCancelAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val dialog = NotificationTipDialog()
        dialog.setOnNotificationDialogListener(object : NotificationTipDialog.NotificationDialogListener {
            override fun onConfirm() {
                calls += "confirm"
            }

            override fun onCancel() {
                calls += "cancel"
            }
        })
        // showNow commits the fragment at once rather than queuing it, so the dialog's binding and
        // buttons exist for the click that follows.
        dialog.showNow(activity.supportFragmentManager, "notification_tip")

        dialog.binding.cancelButton.performClick()
        assertEquals(listOf("cancel"), calls)
    }
}
