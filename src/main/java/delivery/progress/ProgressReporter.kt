/*
 * Forwards download events to one optional DownloadCallback. Each event is posted onto the given
 * Handler, or called on the caller's thread when there is no handler, and a null listener turns
 * every report into a no-op.
 */
package delivery.progress

import android.os.Handler
import e.m.a.a.f.download.DownloadCallback
import java.io.File

class ProgressReporter(
    private val listener: DownloadCallback?,
    private val handler: Handler?
) {
    private var lastProgressTime = 0L

    companion object {
        private const val PROGRESS_UPDATE_INTERVAL = 900L // 900ms
    }

    fun reportStart() {
        // post returns a non-null Boolean, so the elvis fallback runs only when handler is null,
        // not when post fails.
        handler?.post { listener?.onStart() } ?: listener?.onStart()
    }

    fun reportProgress(currentSize: Long, totalSize: Long) {
        val currentTime = System.currentTimeMillis()
        // The first call always passes because lastProgressTime starts at 0. With calls at 1000,
        // 1500 and 1900 ms, only 1000 and 1900 are forwarded; dropped updates are never replayed.
        if (currentTime - lastProgressTime >= PROGRESS_UPDATE_INTERVAL) {
            lastProgressTime = currentTime
            handler?.post { listener?.onProgress(currentSize, totalSize) }
                ?: listener?.onProgress(currentSize, totalSize)
        }
    }

    fun reportQueued() {
        handler?.post { listener?.onQueued() } ?: listener?.onQueued()
    }

    fun reportStop() {
        handler?.post { listener?.onStop() } ?: listener?.onStop()
    }

    fun reportError(message: String?) {
        handler?.post { listener?.onError(message) } ?: listener?.onError(message)
    }

    fun reportComplete(downloadFile: File) {
        handler?.post { listener?.onSuccess(downloadFile) } ?: listener?.onSuccess(downloadFile)
    }
}
