/*
 * Lifecycle events for one package's download, each keyed by package name, which
 * VioletDeliveryManager's shared implementation turns into listener and EventBus notifications.
 */
package delivery.callback

import java.io.File

/**
 * 交付回调接口
 * 职责：定义下载过程中的生命周期事件，供 VioletDeliveryManager 分发给外部 Listener
 */
interface DeliveryCallback {
    fun onStart(packageName: String)

    fun onProgress(packageName: String, curProcess: Long, maxProcess: Long)

    fun onError(packageName: String, message: String?)

    fun onComplete(packageName: String, downloadFile: File)

    fun onReady(packageName: String)

    fun onStop(packageName: String)
}
