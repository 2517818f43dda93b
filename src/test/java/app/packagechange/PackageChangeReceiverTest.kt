/*
 * Drives two downloads through the download manager screen, then plays the system installing each
 * package, and checks what the app does after an install. The server gets an install report, the
 * download task and its stored record are dropped, and the APK is deleted only while the
 * delete-after-install setting is on. The setup in fresh has to run before any broadcast is sent,
 * because the package receiver depends on the process lifecycle that the startup provider starts.
 */
package app.packagechange

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.startup.InitializationProvider
import app.config.ConfigManager
import app.download.dao.DownloadRepository
import com.callerix.phone.assistant.module.downmgr.AppDownloadMgrAct
import e.m.a.a.f.download.DownloadManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState
import testsupport.DownloadSupport.settleUntil
import testsupport.DownloadSupport.tapDownload
import testsupport.DownloadSupport.wifi

@RunWith(RobolectricTestRunner::class)
class PackageChangeReceiverTest {

    @Before
    fun fresh() {
        AppState.fresh()
        // A device creates the manifest's startup provider before the app, which starts the process
        // lifecycle that registers the package receiver; Robolectric creates providers only on use.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.changliu8.gamestore.androidx-startup")
    }

    /** What the system does once the user confirms the installer: the package appears and is broadcast. */
    private fun install(pkg: String) {
        // The package goes into the shadow package manager before the broadcast, in the system's
        // order, so code reacting to the broadcast already finds it installed; the settle then
        // runs the work the broadcast queued.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", pkg, null)))
        StartApp.settle(1000)
    }

    @Test
    fun anInstalledDownloadIsReportedAndItsTaskRemovedWithTheApkOnlyWhenTheSettingSaysSo() {
        val browser = "com.example.browser"
        val blocks = "com.example.blocks"
        wifi()
        // The download rows tapped below are the ones this screen lists.
        Robolectric.buildActivity(AppDownloadMgrAct::class.java).setup()
        tapDownload("轻快浏览器")
        tapDownload("方块消消乐")
        settleUntil("both downloads complete") {
            listOf(browser, blocks).all { DownloadManager2.getTask(it)?.isCompleted == true }
        }
        // The APK files are captured now because both tasks are expected to be gone once the apps
        // are installed.
        val browserApk = DownloadManager2.getTask(browser)!!.file!!
        val blocksApk = DownloadManager2.getTask(blocks)!!.file!!

        install(browser)
        // The setting changes between the two installs. The browser is installed with the setting
        // as AppState.fresh left it, and the asserts expect its APK deleted; blocks is installed
        // with deletion off, so its APK is kept.
        ConfigManager.setDelApkInstalled(false)
        install(blocks)
        settleUntil("the installs are reported") { StubServer.get().reports("reportInstall").size == 2 }

        // Each report names one package and they arrive in install order, so flatMap over packages
        // gives exactly the pair.
        assertEquals(listOf(browser, blocks), StubServer.get().reports("reportInstall").flatMap { it.packages() })
        assertFalse(browserApk.exists())
        assertTrue(blocksApk.exists())
        // Both tasks are removed whichever way the setting stood, in memory and in the repository.
        assertNull(DownloadManager2.getTask(browser))
        assertNull(DownloadManager2.getTask(blocks))
        assertTrue(DownloadRepository.getTasks()!!.isEmpty())
    }
}
