/*
 * Listener for download lifecycle events; each method defaults to doing nothing, so implementers
 * override only those it needs.
 */
package e.m.a.a.f.download

import java.io.File

interface DownloadCallback {
    fun onStart() {}
    fun onProgress(downloaded: Long, total: Long) {}
    fun onError(msg: String?) {}
    fun onStop() {}
    fun onQueued() {}
    fun onReset() {}
    fun onFinish() {}
    fun onSuccess(file: File) {}
}
