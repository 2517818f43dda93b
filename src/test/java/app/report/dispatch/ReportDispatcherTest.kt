/*
 * Drives ReportDispatcher.sendReport as the single action behind a list entry's button and checks
 * what a tap does for each state of the app. A new app is reported and downloaded, a completed
 * download starts the system installer, and an installed app with a launcher activity is opened. A
 * task with status 1 changes to 2, and a second tap carries it on to completion. untilCompleted
 * polls the scheduler so the real download from the test server can finish.
 */
package app.report.dispatch

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.feed.model.AppInfo
import e.m.a.a.f.download.DownloadManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class ReportDispatcherTest {

    /**
     * A getter, so every use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        AppState.fresh()
        EarlierStart.leave()
    }

    /** The list entry of a catalog app, with the stand-in's APK address. */
    private fun entry(packageName: String) = AppInfo().apply {
        appPackageName = packageName
        apkDownloadUrl = "https://store.appcatalog.example/apk/$packageName.apk"
        // The size is taken from the server's catalog entry; the !! fails the test if the package
        // is not listed there.
        apkFileSize = StubServer.get().catalogApp(packageName)!!["size"].asLong
    }

    /** A tap on the entry's download button, from the application (so no mobile-data prompt). */
    private fun tap(entry: AppInfo) {
        ReportDispatcher.sendReport(app, entry, "", false, false)
        StartApp.settle(500)
    }

    private fun untilCompleted(packageName: String) {
        // Up to 100 rounds of 200 ms scheduler time, 20 s in all, before giving up with an
        // AssertionError.
        for (i in 0 until 100) {
            if (DownloadManager2.getTask(packageName)?.isCompleted == true) return
            StartApp.settle(200)
        }
        throw AssertionError("$packageName not downloaded")
    }

    @Test
    fun aNewAppDownloadsThenInstallsThenOpens() {
        val entry = entry("com.example.notepad")
        tap(entry)
        assertEquals(listOf("com.example.notepad"), StubServer.get().reports("reportClick").single().packages())
        untilCompleted("com.example.notepad")

        // The same entry tapped after completion: with the APK on disk, the tap starts the install
        // intent instead of downloading again.
        tap(entry)
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(app).nextStartedActivity.action)

        val launcher = ComponentName("com.example.notepad", "com.example.notepad.Main")
        // The app must be installed and expose a MAIN/LAUNCHER activity so that a launch intent
        // resolves to this component.
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = launcher.packageName
                applicationInfo = ApplicationInfo().apply { packageName = launcher.packageName }
            })
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        tap(entry)
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun aDownloadingTaskPausesAndAPausedOneResumes() {
        val entry = entry("com.example.weather")
        // A task is seeded with status 1 while no download is actually running.
        DownloadManager2.putTask(DownloadManager2.createTaskFromDownload(entry)!!.apply { status = 1 })

        tap(entry)
        // One tap moves the status from 1 to 2.
        assertEquals(2, DownloadManager2.getTask("com.example.weather")!!.status)

        // A second tap from status 2 starts the download again, which completes and leaves the
        // file on disk.
        tap(entry)
        untilCompleted("com.example.weather")
        assertTrue(DownloadManager2.getTask("com.example.weather")!!.file!!.exists())
    }
}
