/*
 * Runs download tasks with a concurrency cap, using a FIFO queue of pending tasks and a list of
 * active DownloadRunners. resumeTask adds a task that is not already present, then promotes
 * pending tasks until the cap is reached. When a runner reports error, stop or success, finishTask
 * frees its slot and promotes the next task before the event reaches the listener under the
 * runner's package name. Start, progress and queued events are forwarded without touching either
 * queue.
 */
package e.m.a.a.f.download

import delivery.callback.DeliveryCallback
import app.download.entity.DownloadTask
import delivery.progress.DownloadRunner
import e.m.a.b.log.Logger
import java.io.File
import java.util.LinkedList

/**
 * Simple scheduler for download tasks.
 */
class DownloadScheduler(
    private val maxConcurrent: Int,
    private val listener: DeliveryCallback?
) {
    private val TAG = "DM-SampleDownloadExecutor"
    private val pendingTasks = LinkedList<DownloadTask>()
    private val runningTasks = LinkedList<DownloadRunner>()

    @Synchronized
    fun addTask(task: DownloadTask) {
        // Uses DownloadTask equality, so a task already waiting or running is not added twice.
        if (!pendingTasks.contains(task) && !containsTask(task)) {
            pendingTasks.addLast(task)
        }
    }

    fun finishTask(task: DownloadTask) {
        removeRunningTask(task)
        startPendingTasks()
    }

    @Synchronized
    fun startPendingTasks() {
        // With maxConcurrent 3, two running and four pending, one task is promoted and three stay
        // pending.
        while (runningTasks.size < maxConcurrent && !pendingTasks.isEmpty()) {
            val task = pendingTasks.removeFirst()
            val runner = DownloadRunner(task)
            runningTasks.addLast(runner)
            startDownload(runner)
        }
    }

    fun startDownload(runner: DownloadRunner) {
        Logger.errorWithTag(TAG, "executeOneDownload -> ${runner.packageName}")
        runner.attachAndStart(object : DownloadCallback {
            override fun onStart() {
                listener?.onStart(runner.packageName)
            }

            override fun onProgress(downloaded: Long, total: Long) {
                listener?.onProgress(runner.packageName, downloaded, total)
            }

            override fun onError(msg: String?) {
                // The slot is freed before the listener is told, so the next pending download may
                // already be starting when onError is delivered.
                finishTask(runner.task)
                listener?.onError(runner.packageName, msg)
            }

            override fun onStop() {
                finishTask(runner.task)
                listener?.onStop(runner.packageName)
            }

            override fun onQueued() {
                listener?.onReady(runner.packageName)
            }

            override fun onSuccess(file: File) {
                finishTask(runner.task)
                listener?.onComplete(runner.packageName, file)
            }
        })
    }

    fun hasWork(): Boolean {
        // True while anything is queued or running, including runners that have not yet reported
        // their first event.
        return pendingTasks.isNotEmpty() || runningTasks.isNotEmpty()
    }

    fun containsTask(task: DownloadTask): Boolean {
        for (runner in runningTasks) {
            if (runner.task == task) {
                return true
            }
        }
        return false
    }

    @Synchronized
    fun removeRunningTask(task: DownloadTask): DownloadRunner? {
        // Matches by DownloadTask equality; returns null when no active runner holds the task.
        val runner = runningTasks.firstOrNull { it.task == task }
        runner?.let { runningTasks.remove(it) }
        return runner
    }

    fun resumeTask(task: DownloadTask?) {
        if (task != null && task.isValid) {
            addTask(task)
            startPendingTasks()
        }
    }

    @Synchronized
    fun cancelTask(task: DownloadTask?) {
        // Only pending entries are removed; an active runner stays in runningTasks until it
        // reports stop, error or success.
        task?.let { pendingTasks.remove(it) }
    }
}
