/*
 * Keeps a registry of DownloadCallback listeners keyed by package name and fans download lifecycle
 * events out to them. Events arrive through the single DeliveryCallback returned by getCallback().
 * It forwards each event to the matching dispatch method only while DownloadManager2 reports a
 * task for that package. It also posts DownloadFlag and ShowFlag on EventBus, installs the
 * finished file and records statistics. The post* methods queue the same dispatchers onto
 * DownloadManager2's handler instead of calling them directly, and addListener and removeListener
 * edit the map that every dispatcher reads.
 */
package delivery.callback

import app.util.InstallPermissionHelper
import app.event.DownloadFlag
import app.event.ShowFlag
import e.m.a.a.f.download.DownloadCallback
import e.m.a.a.f.download.DownloadManager2
import app.stat.StatisticManager
import app.report.data.ReportBuilder
import app.bus.EventBus
import e.m.a.b.log.Logger
import java.io.File

/**
 * 交付管理器
 * 职责：管理外部监听器注册表，提供回调分发能力，通过 getCallback() 提供 DeliveryCallback
 */
object VioletDeliveryManager {

    /**
     * Maps a package name to its registered callbacks; addListener keeps each list free of equal
     * duplicates.
     */
    private val listeners = HashMap<String, ArrayList<DownloadCallback>>()

    /**
     * Hands the downloaded file to the installer.
     */
    private fun installDownloadedApk(packageName: String?, targetFile: File) {
        // 安装APP
        InstallPermissionHelper.installApk(targetFile)
    }

    private fun dispatchOnComplete(packageName: String?, targetFile: File) {
        Logger.debugWithTag(
            "DM-VioletDeliveryManager",
            "dispatchOnComplete : " + packageName + ": " + targetFile
        )
        // A null or empty name, or an empty registry, delivers nothing; the same guard opens every
        // dispatcher.
        if (!packageName.isNullOrEmpty() && !listeners.isEmpty()) {
            val clients = listeners[packageName]
            if (clients != null) {
                // Walks a copy so a listener that calls addListener or removeListener from inside
                // onSuccess does not cause a ConcurrentModificationException on the list being
                // iterated.
                for (listener in ArrayList(clients)) {
                    listener.onSuccess(targetFile)
                }
            }
        }
    }

    private fun dispatchOnError(packageName: String?, message: String?) {
        Logger.debugWithTag(
            "DM-VioletDeliveryManager",
            "dispatchOnError : $packageName error: $message"
        )
        if (!packageName.isNullOrEmpty() && !listeners.isEmpty()) {
            val clients = listeners[packageName]
            if (clients != null) {
                for (listener in ArrayList(clients)) {
                    listener.onError(message)
                }
            }
        }
    }

    private fun dispatchOnProgress(packageName: String?, curProcess: Long, maxProcess: Long) {
        Logger.debugWithTag(
            "DM-VioletDeliveryManager",
            "dispatchOnProgress : $packageName $curProcess/$maxProcess"
        )
        if (!packageName.isNullOrEmpty() && !listeners.isEmpty()) {
            val clients: ArrayList<DownloadCallback>? = listeners[packageName]
            // Unlike the other dispatchers, this walks the stored list itself rather than a copy,
            // so listeners for this package must not be added or removed from within onProgress.
            clients?.forEach { listener ->
                listener.onProgress(curProcess, maxProcess)
            }
        }
    }

    private fun dispatchOnReady(packageName: String?) {
        Logger.debugWithTag(
            "DM-VioletDeliveryManager",
            "dispatchOnReady : $packageName"
        )
        if (!packageName.isNullOrEmpty() && !listeners.isEmpty()) {
            val clients = listeners[packageName]
            if (clients != null) {
                for (listener in ArrayList(clients)) {
                    // A ready event reaches listeners as onQueued.
                    listener.onQueued()
                }
            }
        }
    }

    /**
     * Reset has no DeliveryCallback counterpart and is reached only through postReset.
     */
    private fun dispatchOnReset(packageName: String?) {
        Logger.debugWithTag(
            "DM-VioletDeliveryManager", "dispatchOnReset : $packageName"
        )
        if (!packageName.isNullOrEmpty() && !listeners.isEmpty()) {
            val clients = listeners[packageName]
            if (clients != null) {
                for (listener in ArrayList(clients)) {
                    listener.onReset()
                }
            }
        }
    }

    private fun dispatchOnStart(packageName: String?) {
        Logger.debugWithTag(
            "DM-VioletDeliveryManager", "dispatchOnStart : $packageName"
        )
        if (!packageName.isNullOrEmpty() && !listeners.isEmpty()) {
            val clients = listeners[packageName]
            if (clients != null) {
                for (listener in ArrayList(clients)) {
                    listener.onStart()
                }
            }
        }
    }

    private fun dispatchOnStop(packageName: String?) {
        Logger.debugWithTag(
            "DM-VioletDeliveryManager", "dispatchOnStop : $packageName"
        )
        if (!packageName.isNullOrEmpty() && !listeners.isEmpty()) {
            val clients = listeners[packageName]
            if (clients != null) {
                for (listener in ArrayList(clients)) {
                    listener.onStop()
                }
            }
        }
    }

    /**
     * The single instance handed out by getCallback(). The hasTask check gates only listener
     * dispatch; the EventBus posts that follow it in onError, onComplete and onStop run whether or
     * not a task exists.
     */
    private val callback: DeliveryCallback = object : DeliveryCallback {
        override fun onStart(packageName: String) {
            if (DownloadManager2.hasTask(packageName)) {
                dispatchOnStart(packageName)
                // DownloadFlag(true) is posted only when a task exists, while every error, stop
                // and completion posts DownloadFlag(false).
                EventBus.post(DownloadFlag(true))
            }
        }

        override fun onProgress(packageName: String, curProcess: Long, maxProcess: Long) {
            if (DownloadManager2.hasTask(packageName)) {
                dispatchOnProgress(packageName, curProcess, maxProcess)
            }
        }

        override fun onError(packageName: String, message: String?) {
            if (DownloadManager2.hasTask(packageName)) {
                dispatchOnError(packageName, message)
            }
            EventBus.post(DownloadFlag(false))
        }

        override fun onComplete(packageName: String, downloadFile: File) {
            if (DownloadManager2.hasTask(packageName)) {
                dispatchOnComplete(packageName, downloadFile)
            }
            // Listeners receive onSuccess before the install starts and before statistics are
            // recorded, so they have already been notified if either of those later steps throws.
            EventBus.post(ShowFlag(true))
            EventBus.post(DownloadFlag(false))

            installDownloadedApk(packageName, downloadFile)
            /* 打点 */
            StatisticManager.onDownloadFinish(packageName)
            ReportBuilder.reportAppEvent(packageName)
        }

        override fun onReady(packageName: String) {
            if (DownloadManager2.hasTask(packageName)) {
                dispatchOnReady(packageName)
            }
        }

        override fun onStop(packageName: String) {
            if (DownloadManager2.hasTask(packageName)) {
                dispatchOnStop(packageName)
            }
            EventBus.post(DownloadFlag(false))
        }
    }

    /**
     * Always returns the same object, so every caller routes events into the same listener
     * registry.
     */
    fun getCallback(): DeliveryCallback = callback

    fun postReady(packageName: String?) {
        if (!packageName.isNullOrEmpty() && !listeners.isEmpty()) {
            // The guard is checked now and again inside dispatchOnReady when the handler runs it,
            // so a listener removed in between receives nothing.
            DownloadManager2.getHandler().post(
                Runnable { dispatchOnReady(packageName) }
            )
        }
    }

    /*
     * 重置下载任务
     */
    fun postReset(packageName: String?) {
        if (packageName.isNullOrEmpty() || listeners.isEmpty()) {
            return
        }

        // 通知状态
        DownloadManager2.getHandler().post(
            Runnable { dispatchOnReset(packageName) }
        )
    }

    fun postStart(packageName: String?) {
        if (!packageName.isNullOrEmpty() && !listeners.isEmpty()) {
            DownloadManager2.getHandler().post(
                Runnable { dispatchOnStart(packageName) }
            )
        }
    }

    fun postStop(packageName: String?) {
        if (!packageName.isNullOrEmpty() && !listeners.isEmpty()) {
            DownloadManager2.getHandler().post(
                Runnable { dispatchOnStop(packageName) }
            )
        }
    }

    /*
     * 添加回调监听
     */
    fun addListener(packageName: String?, listener: DownloadCallback?) {
        if (!packageName.isNullOrEmpty() && listener != null) {
            // A missing list is created here but is stored in the map only at the end, after the
            // listener has been added.
            var clients = listeners[packageName]
            if (clients == null) {
                clients = ArrayList()
            }

            // 如果已经存在，就不做处理
            if (clients.contains(listener)) {
                // For example, adding listener L for package "a" twice leaves "a" -> [L], because
                // the second call finds L through contains (equals) and returns.
                return
            }

            clients.add(listener)
            listeners[packageName] = clients
        }
    }

    /*
     * 移除回调监听
     */
    fun removeListener(listener: DownloadCallback?) {
        if (listener != null && !listeners.isEmpty()) {
            // Removes the listener from every package it was registered under. Emptied lists stay
            // in the map as keys, so the isEmpty guards still pass afterwards.
            for ((_, value) in listeners) {
                if (!value.isNullOrEmpty()) {
                    value.remove(listener)
                }
            }
        }
    }

}
