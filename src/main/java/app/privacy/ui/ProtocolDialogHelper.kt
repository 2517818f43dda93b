/*
 * Gates entry on acceptance of the user protocol. showIfNeeded calls onAgree at once if
 * ProtocolStore already records acceptance; otherwise it shows a first dialog, and declining that
 * dialog shows a second one. Agreeing in either dialog records acceptance before notifying the
 * listener, so later calls skip the dialogs. Declining the second dialog calls onExit. Set the
 * listener before showIfNeeded, because the already-accepted path calls onAgree synchronously.
 */
package app.privacy.ui

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.callerix.phone.assistant.splash.protocol.ProtocolKindlyDialog
import com.callerix.phone.assistant.splash.protocol.ProtocolStayDialog
import e.m.a.b.protocol.ProtocolStore

class ProtocolDialogHelper {

    interface Listener {
        fun onAgree()

        fun onExit()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun showIfNeeded(baseActivity: FragmentActivity) {
        if (ProtocolStore.isUserProtocolAccepted()) {
            listener?.onAgree()
            return
        }

        val fragmentManager = baseActivity.supportFragmentManager
        showFirstDialog(fragmentManager)
    }

    private fun showFirstDialog(fragmentManager: FragmentManager) {
        val dialog = ProtocolKindlyDialog()
        dialog.setCancelOutside(false)
        dialog.setNegativeClickListener {
            // dismissAllowingStateLoss does not throw if the activity state has already been saved
            // when the button is tapped.
            dialog.dismissAllowingStateLoss()
            showStayDialog(fragmentManager)
        }
        dialog.setPositiveClickListener {
            dialog.dismissAllowingStateLoss()
            ProtocolStore.acceptUserProtocol()
            listener?.onAgree()
        }
        dialog.show(fragmentManager, "protocol_first")
    }

    private fun showStayDialog(fragmentManager: FragmentManager) {
        val dialog = ProtocolStayDialog()
        dialog.setCancelOutside(false)
        dialog.setNegativeClickListener {
            dialog.dismissAllowingStateLoss()
            listener?.onExit()
        }
        dialog.setPositiveClickListener {
            dialog.dismissAllowingStateLoss()
            ProtocolStore.acceptUserProtocol()
            listener?.onAgree()
        }
        dialog.show(fragmentManager, "protocol_stay")
    }
}
