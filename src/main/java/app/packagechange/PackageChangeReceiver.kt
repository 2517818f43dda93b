/*
 * Handles package add, remove and replace broadcasts. register attaches AppBootInstallReceiver
 * with the filter below. Given such an intent, onPackageChanged updates the installed-package
 * list, report caches and download tasks. It then posts a PackageEvent and ShowFlag(false) on the
 * EventBus.
 */
package app.packagechange

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.bus.EventBus
import app.config.ConfigManager
import e.m.a.a.f.download.DownloadManager2
import app.event.PackageEvent
import app.event.ShowFlag
import app.installed.InstalledAppManager
import app.report.data.ReportBuilder
import e.m.a.b.log.Logger
import com.callerix.phone.assistant.module.bootrecv.AppBootInstallReceiver

object PackageChangeReceiver {
    @JvmField
    val receiver = AppBootInstallReceiver()

    fun onPackageChanged(context: Context, intent: Intent) {
        val action = intent.action ?: return
        // The package name is the scheme-specific part of the package: data URI; intents lacking
        // an action or data are ignored.
        val pkg = intent.data?.schemeSpecificPart ?: return
        Logger.errorWithTag("installOrRemove", "action=$action, package=$pkg")
        if (!listOf(Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_REPLACED).contains(action)) {
            return
        }
        if (action == Intent.ACTION_PACKAGE_ADDED) {
            InstalledAppManager.addPackage(pkg)
            ReportBuilder.cleanUpReportedApp(pkg)
            // deleteCompletedApk finds the task through getTask, so it must run before removeTask
            // drops that task.
            if (ConfigManager.isDelApkInstalled()) deleteCompletedApk(pkg)
            DownloadManager2.removeTask(pkg, false)
        } else {
            if (action == Intent.ACTION_PACKAGE_REMOVED) {
                InstalledAppManager.removePackage(pkg)
            }
            DownloadManager2.removeTask(pkg, true)
        }
        // A removal that is part of an update carries EXTRA_REPLACING true; cached report info is
        // then kept and cleared only on a real uninstall.
        if (action == Intent.ACTION_PACKAGE_REMOVED && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            ReportBuilder.removeCachedInfoSafely(pkg)
        }
        EventBus.post(PackageEvent(action, pkg))
        EventBus.post(ShowFlag(false))
    }

    // Deletes the downloaded file of a finished task for the package
    fun deleteCompletedApk(pkg: String) {
        val task = DownloadManager2.getTask(pkg) ?: return
        if (task.isCompleted) {
            task.deleteFile()
        }
    }

    fun register(context: Context?) {
        // A null context skips registration, and exceptions from registering are discarded, so
        // failure leaves the receiver unregistered without notice.
        try {
            context?.registerReceiver(receiver, filter)
        } catch (throwable: Throwable) {
        }
    }

    @JvmField
    val filter = IntentFilter().apply {
        addAction(Intent.ACTION_PACKAGE_ADDED)
        addAction(Intent.ACTION_PACKAGE_REMOVED)
        addAction(Intent.ACTION_PACKAGE_REPLACED)
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of the actions.
        addDataScheme("package")
    }
}
