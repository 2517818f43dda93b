/*
 * Exposes one shared ProcessLifecycleObserver: register attaches it to the process lifecycle,
 * isForeground reads its resumed property, and setForeground calls its setEnabled.
 */
package app.lifecycle

import androidx.lifecycle.ProcessLifecycleOwner
import com.callerix.phone.assistant.module.lifecycle.ProcessLifecycleObserver

object AppLifecycle{

    @JvmField
    val observer =ProcessLifecycleObserver()

    fun register() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    fun isForeground(): Boolean {
        return observer.resumed
    }

    fun setForeground(value: Boolean) {
        observer.setEnabled(value)
    }
}
