/*
 * Keeps one in-memory map of DownloadTask objects keyed by package name, mirrors changes to
 * DownloadRepository, and feeds tasks to a DownloadScheduler that runs at most three at once. A
 * task is built or reused by the createTaskFrom methods, may pass a mobile-network confirmation
 * dialog in showTipsOrStart, and is then saved, cached, queued and announced by startTask.
 * pauseTask and removeTask undo this by dropping the task from the pending queue, flagging it
 * canceled and persisting its status. The map stays empty until loadTasks or startTask fills it.
 * startDownload with a DownloadRequest is a separate path that saves a URL straight to a
 * directory, bypassing the map and the scheduler.
 */
package e.m.a.a.f.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.config.ConfigManager
import app.installed.InstalledAppManager
import app.update.model.AppUpdateInfo
import app.download.dao.DownloadRepository
import delivery.callback.VioletDeliveryManager as DeliveryManager
import app.download.entity.DownloadTask
import delivery.progress.ProgressReporter
import app.download.progress.FileDownloader
import app.download.progress.FileSaver
import app.feed.model.AppInfo
import app.config2.LibConfig
import app.click.ThrottledClickListener
import app.net.CallbackObserver
import app.net.Cancelable
import app.http.exception.BaseHttpException
import app.http.exception.ExceptionType
import e.m.a.b.storage.CacheDirs
import e.m.a.b.storage.TaskType
import app.util.ui.NetworkUtils
import com.callerix.phone.assistant.common.widget.CommonDialog
import okhttp3.ResponseBody

/**
 * Download manager.
 * 1 Stores download tasks and delegates scheduling to [DownloadScheduler]
 * 2 Exposes a simple API for callers:
 *    - [startDownload] picks the save directory and starts the request
 *    - [pauseTask] and [removeTask] control existing tasks
 *    - [getAllTasks], [isAnyRunning] and [getHandler] report the current state
 */
object DownloadManager2 {

    // Cache of running or cached tasks keyed by package name.
    private val tasksByPackage = mutableMapOf<String, DownloadTask>()

    // Main thread handler for callbacks.
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Scheduler events go to the delivery callback; the literal 3 caps how many runners are active
     * at once.
     */
    private val downloadQueue = DownloadScheduler(
        maxConcurrent = 3,
        listener = DeliveryManager.getCallback()
    )


    // 判断是正在下载
    fun hasTask(packageName: String?): Boolean {
        // Null or empty names give false; otherwise true only if the package is in the map, which
        // means it came from loadTasks or putTask.
        return packageName.isNullOrEmpty().not() && tasksByPackage[packageName] != null
    }

    /**
     * Pauses without posting a stop message, so removal sends only the start message at the end.
     */
    fun removeTask(packageName: String?, deleteFile: Boolean = true) {
        pauseTask(packageName, false)
        if (deleteFile) {
            // Must run before removeFromMap, because getTask reads the map and would return null
            // afterwards.
            getTask(packageName)?.deleteFile()
        }
        removeFromMap(packageName)
        DownloadRepository.deleteTaskByPackage(packageName)
        DeliveryManager.postStart(packageName)
    }

    fun removeFromMap(packageName: String?) {
        packageName?.let { tasksByPackage.remove(it) }
    }


    /**
     * Returns the cached task for the package when one exists, ignoring the other fields of info.
     * Otherwise it builds a new task that is not yet put in the map. Returns null when info, the
     * package name or the APK URL is missing.
     */
    fun createTaskFromDownload(info: AppInfo?): DownloadTask? {
        if (info == null) {
            return null
        }
        val packageName = info.appPackageName
        if (packageName.isNullOrEmpty()) {
            return null
        }
        val apkUrl = info.apkDownloadUrl
        if (apkUrl.isNullOrEmpty()) {
            return null
        }
        var task = getTask(packageName)
        if (task == null) {
            // The fourth argument is 1 when the package is already installed on the device and 0
            // otherwise.
            task = DownloadTask(
                packageName,
                info.appName,
                info.appIconUrl,
                if (InstalledAppManager.isPackageInstalled(packageName)) 1 else 0,
                DownloadTask.getApkFileName(packageName), DownloadTask.getDownloadDirPath(),
                info.apkFileSize, 0, info.apkFileMd5,
                apkUrl,
                info.appVersionName,
                info.appVersionCode
            )

        }
        return task
    }

    /**
     * 用于版本升级时创建下载任务
     */
    fun createTaskFromInfo(info: AppUpdateInfo?): DownloadTask? {
        // Same lookup-or-build logic as createTaskFromDownload, but the new task takes its fields
        // from the update info's new URL, icon, size, MD5 and version.
        if (info == null) {
            return null
        }
        val packageName = info.packageName
        if (packageName.isNullOrEmpty()) {
            return null
        }
        val apkUrl = info.newApkUrl
        if (apkUrl.isNullOrEmpty()) {
            return null
        }
        var task = getTask(packageName)
        if (task == null) {
            task = DownloadTask(
                packageName,
                info.appName,
                info.newIconUrl,
                if (InstalledAppManager.isPackageInstalled(packageName)) 1 else 0,
                DownloadTask.getApkFileName(packageName), DownloadTask.getDownloadDirPath(),
                info.newFileSize, 0, info.newApkMd5,
                apkUrl,
                info.newVersionName,
                info.newVersionCode
            )
        }
        return task
    }

    fun getAllTasks(): List<DownloadTask> {
        // Copies the values, so later map changes do not alter a list a caller is iterating.
        return tasksByPackage.values.toList()
    }


    fun getHandler(): Handler {
        return mainHandler
    }

    fun getTask(packageName: String?): DownloadTask? {
        return if (packageName.isNullOrEmpty()) {
            null
        } else tasksByPackage[packageName]
    }


    fun generateFileName(url: String?): String {
        return if (url.isNullOrEmpty()) {
            System.currentTimeMillis().toString()
        } else try {
            url.substring(url.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            System.currentTimeMillis().toString()
        }
    }

    fun createProgressReporter(callback: DownloadCallback?): ProgressReporter {
        return ProgressReporter(callback, mainHandler)
    }

    fun loadTasks() { // 把数据库里的任务全部读进缓存
        // Clears the map first, so tasks that are no longer in the database disappear from memory.
        tasksByPackage.clear()
        val tasks = DownloadRepository.getTasks()
        if (!tasks.isNullOrEmpty()) {
            for (task in tasks) {
                // These tasks are not handed to the scheduler here, so they get status 2, the same
                // value pauseTask writes.
                if (task.isQueuedOrRunning) {
                    task.status = 2
                }
                // If two rows share a package name, the later one replaces the earlier one.
                tasksByPackage[task.packageName] = task
            }
        }
    }

    fun putTask(task: DownloadTask?) {
        task?.let {
            tasksByPackage[it.packageName] = it
        }
    }



    fun isAnyRunning(): Boolean {
        return downloadQueue.hasWork()
    }




    /**
     * The returned observer is the handle for cancelling. Progress, errors and the start event
     * reach the request's callback through a ProgressReporter on the main handler.
     */
    fun startDownload(downloadRequest: DownloadRequest): Cancelable {
        val reporter = createProgressReporter(
            callback = downloadRequest.callback,
        )
        val context = LibConfig.context
        val saveDir = when (downloadRequest.storageDirType) {
            TaskType.DOWNLOAD -> CacheDirs.getDownloadDir(context)
            TaskType.UPDATE -> CacheDirs.getUpdateDir(context)
            TaskType.CACHE -> CacheDirs.getCacheDir(context)
        }
        val observer = object : CallbackObserver<ResponseBody>() {
            override fun onNext(body: ResponseBody) {
                // The name is chosen only once the body arrives; a null fileName falls back to the
                // last segment of the URL.
                val fileName = downloadRequest.fileName ?: generateFileName(downloadRequest.url)
                FileSaver.saveResponseBody(body, fileName, saveDir, reporter)
            }

            override fun onApiError(e: BaseHttpException, type: ExceptionType) {
                reporter.reportError("download error: $e")
            }

            override fun onStart() {
                reporter.reportStart()
            }
        }
        FileDownloader.download(downloadRequest.url, observer)
        return observer
    }


    /**
     * Shows the confirmation dialog only if is4GShow is true, the context is a FragmentActivity,
     * the config asks for non-Wi-Fi tips, and the device is on a mobile network. In that case the
     * task starts only when the positive button is clicked. In every other case it starts at once.
     */
    fun showTipsOrStart(context: Context?, task: DownloadTask?, is4GShow: Boolean = true) {
        if (is4GShow && context is FragmentActivity) {
            if (ConfigManager.isTipsInNotWifi()) {
                if (NetworkUtils.isMobileNetwork(context)) {
                    val commonDialog = CommonDialog()
                    commonDialog.setPositiveClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View?) {
                            startTask(task)
                        }
                    })
                    commonDialog.setContentString("\u5f53\u524d\u7f51\u7edc\u4e3a\u8fd0\u8425\u5546\u7f51\u7edc\uff0c\u7ee7\u7eed\u4e0b\u8f7d\u5c06\u6d88\u8017\u60a8\u7684\u6d41\u91cf\u3002")
                    commonDialog.setPositiveButtonString("\u7ee7\u7eed\u4e0b\u8f7d")
                    commonDialog.setNegativeButtonString("\u53d6\u6d88\u4e0b\u8f7d")
                    commonDialog.show(context.getSupportFragmentManager(), "net_tips")
                    return
                }
            }
        }
        startTask(task)
    }

    /**
     * Both of these overloads go through showTipsOrStart with is4GShow left at true.
     */
    fun startTask(context: Context?, task: DownloadTask?) = showTipsOrStart(context, task)

    fun startDownload(context: Context?, task: DownloadTask?) = showTipsOrStart(context, task)

    /**
     * Null or invalid tasks are ignored. The task is saved before it is queued, so the map and the
     * scheduler get the object returned by saveTask. Clearing isCanceled stops an earlier pause
     * from carrying over. If saveTask returns null, putTask and resumeTask do nothing.
     */
    fun startTask(task: DownloadTask?) {
        if (task == null || !task.isValid) {
            return
        }
        // 更新狀態
        task.status = 0
        // 入DB
        val dbTask = DownloadRepository.saveTask(task)
        dbTask?.isCanceled = false
        // 入Map
        putTask(dbTask)
        // 即將開始
        downloadQueue.resumeTask(dbTask)
        DeliveryManager.postReady(dbTask?.packageName)
    }




    // Pauses every cached task.
    fun pauseAll() {
        // Iterates a snapshot, with stop messages sent as usual for each task that is not
        // completed.
        val all = getAllTasks()
        if (all.isNullOrEmpty().not()) {
            for (task in all) {
                pauseTask(task.packageName)
            }
        }
    }



    /**
     * Returns quietly for unknown packages. cancelTask removes the task only from the scheduler's
     * pending queue. The canceled flag is set on the same object a running DownloadRunner was
     * built with. Status is changed and saved only for tasks that are queued or running. A stop
     * message goes out unless the task is completed or sendMsg is false.
     */
    fun pauseTask(packageName: String?, sendMsg: Boolean = true) {
        val task = getTask(packageName) ?: return
        downloadQueue.cancelTask(task)
        task.isCanceled = true
        if (task.isQueuedOrRunning) {
            task.status = 2
            DownloadRepository.updateTask(task)
        }
        if (!task.isCompleted && sendMsg) {
            DeliveryManager.postStop(task.packageName)
        }
    }

    /**
     * Fixed value; the scheduler above is built with its own literal 3 rather than this method.
     */
    fun getMaxThreads(): Int {
        return 3
    }

    fun getThreadPoolSize(): Int {
        return 15
    }
}
