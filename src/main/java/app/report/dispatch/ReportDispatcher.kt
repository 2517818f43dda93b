/*
 * Turns a click on an app entry into an action chosen by the state of that app's download task:
 * start a download, pause or resume it, install the finished file, or open the installed app.
 * Click reports go through sendFallback, and the completed-task branch also calls
 * ReportBuilder.recordReport with the fixed value 900.
 */
package app.report.dispatch

import android.content.Context
import e.m.a.a.f.download.DownloadManager2
import app.feed.model.AppInfo
import app.report.data.ReportBuilder
import app.installed.InstalledAppManager
import app.stat.StatisticManager
import app.store.data.StoreDataManager
import app.util.InstallPermissionHelper
import app.util.ui.IntentUtils

object ReportDispatcher {

    fun sendReport(
        context: Context?,
        appInfo: AppInfo?,
        report: String,
        isDetail: Boolean,
        isCard: Boolean
    ) {
        if (context == null || appInfo == null) return
        // Without a package name there is no key to look up a task, so nothing happens.
        val appPackage = appInfo.appPackageName ?: return
        val task = DownloadManager2.getTask(appPackage)
        if (task == null) {
            val isInstalled = InstalledAppManager.isPackageInstalled(appPackage)
            val isUpgradable = InstalledAppManager.isUpgradeAvailable(appPackage)
            // The app is downloaded when it is absent or has an upgrade; otherwise it is simply
            // launched.
            if (!isInstalled || isUpgradable) {
                sendFallback(appInfo, report, isDetail, isCard)
                val newTask = DownloadManager2.createTaskFromDownload(appInfo)
                DownloadManager2.startTask(context, newTask)
            } else {
                IntentUtils.launchApp(context, appPackage)
            }
            return
        }
        // A click while the task is queued or running pauses it, and a click on a stopped or
        // failed task resumes it; any other state does nothing.
        if (task.isQueuedOrRunning) {
            DownloadManager2.pauseTask(appPackage)
        } else if (task.isStoppedOrFailed) {
            DownloadManager2.startTask(context, task)
        } else if (task.isCompleted) {
            ReportBuilder.recordReport(appInfo, report, isDetail, 900, isCard)
            val isInstalled = InstalledAppManager.isPackageInstalled(appPackage)
            val isUpgradable = InstalledAppManager.isUpgradeAvailable(appPackage)
            if (!isInstalled || isUpgradable) {
                val file = task.file
                // A completed task whose file is gone is reported again, reset and downloaded anew
                // instead of installed.
                if (file != null && file.exists()) {
                    StatisticManager.onDownloadInstall(appPackage)
                    InstallPermissionHelper.installApk(file)
                }  else {
                    sendFallback(appInfo, report, isDetail, isCard)
                    task.resetProgress()
                    DownloadManager2.startTask(context, task)
                }
            } else {
                IntentUtils.launchApp(context, appPackage)
            }
        }
    }

    fun sendFallback(appInfo: AppInfo,  report: String, isDetail: Boolean, isCard: Boolean) {
        // isCard chooses the card report; both branches send a one-element list.
        if (isCard) {
            StoreDataManager.reportCardClick(listOf(appInfo), report, isDetail)
        } else {
            StoreDataManager.reportClick(listOf(appInfo), report, isDetail)
        }
        ReportBuilder.recordReport(appInfo, report, isDetail, 900, isCard)
    }

}
