package app.compat

import android.os.Handler
import android.os.Message

class MessageCallback : Handler.Callback {
    companion object {}

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // Clear pending QueuedWork finishers before these messages are handled
            115, 116, 137, 101, 102, 103, 104 -> {
                QueuedWorkFixer.clearPendingFinishers()
            }
        }
        // Returning false lets the handler still process every message after the clear.
        return false
    }
}
