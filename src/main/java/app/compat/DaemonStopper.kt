/*
 * Only when SystemProperties.isOppoRom() is true and the API level is below N, it uses reflection
 * to reach the static INSTANCE of java.lang.Daemons' finalizer watchdog class and disable it. It
 * first nulls the thread field declared on that class's superclass, and only if that throws does
 * it invoke the superclass's stop method; every failure is swallowed, with a stack trace in debug
 * mode.
 */
package app.compat

import android.annotation.SuppressLint
import android.os.Build
import app.config2.LibConfig
import app.util.ui.SystemProperties

object DaemonStopper {

    @SuppressLint("DiscouragedPrivateApi")
    fun stopFinalizerWatchdog() {
        if (!SystemProperties.isOppoRom()) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                val clazz = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
                val field = clazz.getDeclaredField("INSTANCE")
                field.isAccessible = true
                // INSTANCE is a static field, so get is given a null receiver.
                val instance = field.get(null)

                try {
                    // Clear the daemon's thread reference
                    val thread = clazz.superclass?.getDeclaredField("thread")
                    thread?.isAccessible = true
                    thread?.set(instance, null)
                } catch (e: Throwable) {
                    // Fall back to stopping the daemon directly
                    try {
                        val method = clazz.superclass?.getDeclaredMethod("stop")
                        method?.isAccessible = true
                        method?.invoke(instance)
                    } catch (e2: Throwable) {
                        if (LibConfig.isDebugMode()) {
                            e2.printStackTrace()
                        }
                    }
                }
            } catch (e: Throwable) {
                if (LibConfig.isDebugMode()) {
                    e.printStackTrace()
                }
            }
        }
    }
}
