/*
 * Below Android O, this hooks the main thread's handler so the pending finisher queue held in
 * android.app.QueuedWork is emptied before selected messages are handled. installMessageCallback
 * places a MessageCallback on ActivityThread's mH handler, and that callback calls
 * clearPendingFinishers, which loads the queue reference once by reflection.
 */
package app.compat

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import java.util.concurrent.ConcurrentLinkedQueue

object QueuedWorkFixer {

    /**
     * This holds the framework's own queue object, so clearing it empties the queue the framework
     * uses.
     */
    private var pendingFinishers: ConcurrentLinkedQueue<Runnable>? = null
    private var initialized = false

    @SuppressLint("PrivateApi")
    fun loadPendingFinishers() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return
        if (initialized) return

        try {
            val clazz = Class.forName("android.app.QueuedWork")
            val field = clazz.getDeclaredField("sPendingWorkFinishers")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            pendingFinishers = field.get(null) as ConcurrentLinkedQueue<Runnable>?
        } catch (e: Throwable) {
        }
        // This is set even when reflection fails, so a failed lookup is never retried and clearing
        // then does nothing.
        initialized = true
    }

    fun clearPendingFinishers() {
        loadPendingFinishers()
        pendingFinishers?.clear()
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun installMessageCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return
        try {
            val clazz = Class.forName("android.app.ActivityThread") // 主线程
            val method = clazz.getDeclaredMethod("currentActivityThread")
            val activityThread = method.invoke(null)

            val field = clazz.getDeclaredField("mH") // 主线程 handler
            field.isAccessible = true
            val mH: Handler = field.get(activityThread) as Handler

            val field2 = Handler::class.java.getDeclaredField("mCallback")
            field2.isAccessible = true
            // This replaces any callback mH held; because MessageCallback returns false, mH still
            // handles each message itself.
            field2[mH] = MessageCallback()
        } catch (e: Throwable) {
        }
    }


}
