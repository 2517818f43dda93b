/*
 * Drives real downloads from the download manager screen against the stub server. It checks the
 * resulting file by md5, along with the Range headers the server saw and the reports sent. Each
 * test resets app state and the server, switches to wifi where the mobile data warning must not
 * interfere, starts downloads with tapDownload and waits with settleUntil. The server's APK rate
 * and range support decide how fast and in what pieces the file arrives. Tasks are read through
 * DownloadManager2, and persisted chunks and tasks through DownloadRepository.
 */
package com.callerix.phone.assistant.module.downmgr

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.config.ConfigManager
import app.download.dao.DownloadRepository
import app.notification.localpush.PushScreen
import com.callerix.phone.assistant.module.download.dmbase.VioletDownloadDBase
import com.callerix.phone.assistant.module.downmgr.widget.AppDownloadItemView
import com.changliu8.gamestore.R
import e.m.a.a.f.download.DownloadManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import testsupport.DownloadSupport.md5
import testsupport.DownloadSupport.settleUntil
import testsupport.DownloadSupport.shows
import testsupport.DownloadSupport.tap
import testsupport.DownloadSupport.tapDownload
import testsupport.DownloadSupport.texts
import testsupport.DownloadSupport.views
import testsupport.DownloadSupport.wifi

@RunWith(RobolectricTestRunner::class)
class AppDownloadMgrActTest {

    private val browser = "com.example.browser"
    /**
     * This is a getter, so every use asks StubServer for its current instance.
     */
    private val server get() = StubServer.get()

    @Before
    fun fresh() {
        AppState.fresh()
        server.reset()
    }

    /**
     * Each call builds and sets up a new manager activity, and earlier ones are not finished.
     */
    private fun openManager() = Robolectric.buildActivity(AppDownloadMgrAct::class.java).setup().get()

    @Test
    fun downloadingARecommendedAppFetchesItInRangeChunksThenInstallsAndReportsIt() {
        wifi()
        // 2L shl 20 is 2097152.
        server.setApkRate(2L shl 20)
        openManager()
        tapDownload("轻快浏览器")
        val manager = openManager()
        settleUntil("the row shows progress") {
            manager.binding.rvDownloading.findViewById<TextView>(R.id.view_app_download_item_percent_desc_view)
                ?.let { it.isShown && it.text.endsWith("%") && it.text != "0%" } == true
        }
        settleUntil("the download is reported") { server.reports("reportDownload").isNotEmpty() }

        assertEquals(server.catalogApp(browser)["md5"].asString, md5(DownloadManager2.getTask(browser)!!.file!!))
        // The two ranges split at 16777216 (2^24). The first spans bytes 0 to 16777215 and the
        // second runs from there to byte 20975840, so the APK must be 20975841 bytes long for the
        // two to cover it.
        assertEquals(
            setOf("bytes=0-16777215", "bytes=16777216-20975840"),
            server.requests().filter { it.method() == "GET" && it.path() == "/apk/$browser.apk" }
                .map { it.headers()["Range"]!!.single() }.toSet()
        )
        val app = RuntimeEnvironment.getApplication()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        // The installer gets a content URI whose authority is the app's package name plus
        // .commonFileProvider.
        assertEquals("${app.packageName}.commonFileProvider", install.data!!.authority)
        assertEquals(listOf(browser), server.reports("reportDownload").flatMap { it.packages() })
    }

    @Test
    fun aPausedDownloadResumesFromItsSavedChunksAfterTheAppRestarts() {
        wifi()
        server.setApkRate(1L shl 20)
        openManager()
        tapDownload("轻快浏览器")
        val manager = openManager()
        settleUntil("the row shows some bytes") {
            // Pause is only tapped after more than 1048576 bytes have arrived, so at least one
            // saved chunk has progress to resume from.
            shows("暂停") && DownloadManager2.getTask(browser)!!.currentSize > (1L shl 20)
        }
        tap("暂停")
        settleUntil("the row shows it paused") { shows("已暂停") && DownloadManager2.getTask(browser)!!.status == 2 }
        manager.finish()

        // The app starts again: a new database object, and the task list read from it.
        VioletDownloadDBase.getInstance().close()
        VioletDownloadDBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        DownloadManager2.loadTasks()
        // Chunks with status 2 are left out, so the expected ranges below come only from the rest,
        // and at least one of those must have progress.
        val saved = DownloadRepository.getChunks(browser)!!.filter { it.status != 2 }
        assertTrue(saved.any { it.progress > 0 })
        server.clearRequests()
        // The request log is cleared, so only the requests of the resumed download are compared
        // below.
        server.setApkRate(0)
        openManager()
        settleUntil("the restored task shows") { shows("继续") }
        tap("继续")
        settleUntil("the download completes") { DownloadManager2.getTask(browser)?.isCompleted == true }

        // Each remaining chunk resumes right after its saved bytes. For example, start 0, progress
        // 1048576 and end 16777215 give bytes=1048576-16777215.
        assertEquals(
            saved.map { "bytes=${it.start + it.progress}-${it.end}" }.toSet(),
            server.requests().filter { it.method() == "GET" && it.path() == "/apk/$browser.apk" }
                .map { it.headers()["Range"]!!.single() }.toSet()
        )
        assertEquals(server.catalogApp(browser)["md5"].asString, md5(DownloadManager2.getTask(browser)!!.file!!))
    }

    @Test
    fun theManagerPausesAndResumesAllThenDeletesATaskWithItsFile() {
        wifi()
        server.setApkRate(512L shl 10)
        openManager()
        tapDownload("轻快浏览器")
        tapDownload("方块消消乐")
        val manager = openManager()
        // Rows are keyed by their first text, the app name, so the key set is the set of rows
        // shown.
        fun rows() = views().filterIsInstance<AppDownloadItemView>().associateBy { texts(it).first() }
        settleUntil("both rows download") { rows().keys == setOf("轻快浏览器", "方块消消乐") && shows("全部暂停") }

        tap("全部暂停")
        val tasks = DownloadManager2.getAllTasks()
        // The task list is read once, so the same task objects are watched through both pause and
        // resume.
        settleUntil("all pause") { !DownloadManager2.isAnyRunning() && tasks.all { it.status == 2 } && shows("全部继续") }
        server.setApkRate(0)
        tap("全部继续")
        settleUntil("all complete") { tasks.all { it.isCompleted } }

        val file = DownloadManager2.getTask(browser)!!.file!!
        assertTrue(file.exists())
        // Deleting asks for confirmation first. After 确定, the file, the in-memory task, the stored
        // task and the row must all be gone.
        rows()["轻快浏览器"]!!.findViewById<View>(R.id.view_app_download_item_delete_view).performClick()
        StartApp.settle(500)
        assertTrue(shows("删除任务将同时删除已下载的本地文件，确定删除？"))
        tap("确定")

        assertFalse(file.exists())
        assertNull(DownloadManager2.getTask(browser))
        assertTrue(DownloadRepository.getTasks()!!.none { it.packageName == browser })
        assertEquals(setOf("方块消消乐"), rows().keys)
    }

    @Test
    fun aServerThatIgnoresRangeStillGivesTheWholeFileInOneStream() {
        wifi()
        server.setApkRangeSupport(false)
        openManager()
        tapDownload("轻快浏览器")
        settleUntil("the download completes") { DownloadManager2.getTask(browser)?.isCompleted == true }

        val gets = server.requests().filter { it.method() == "GET" && it.path() == "/apk/$browser.apk" }
        // Without range support the server sees a single GET with no Range header, and the file
        // must still match.
        assertEquals(1, gets.size)
        assertNull(gets.single().headers()["Range"])
        assertEquals(server.catalogApp(browser)["md5"].asString, md5(DownloadManager2.getTask(browser)!!.file!!))
    }

    @Test
    fun onMobileDataTheWarningComesBeforeTheDownloadUnlessTheSettingIsOff() {
        val warning = "当前网络为运营商网络，继续下载将消耗您的流量。"
        openManager()
        tapDownload("轻快浏览器")
        StartApp.settle(1000)
        // wifi() is not called here, so the network is mobile data. The warning shows, and no task
        // exists until 继续下载 is tapped.
        assertTrue(shows(warning))
        assertNull(DownloadManager2.getTask(browser))
        tap("继续下载")
        settleUntil("the download starts") { server.requests().any { it.path() == "/apk/$browser.apk" } }

        // With the not-wifi tip turned off, tapping download creates the task at once, with no
        // warning.
        ConfigManager.setTipsInNotWifi(false)
        tapDownload("方块消消乐")
        StartApp.settle(1000)
        assertFalse(shows(warning))
        assertNotNull(DownloadManager2.getTask("com.example.blocks"))
    }

    @Test
    fun aFinishedRowInstallsItsApkAndDownloadsItAgainOnceTheFileIsGone() {
        val notepad = "com.example.notepad"
        val app = RuntimeEnvironment.getApplication()
        PushScreen.attachProcessLifecycle()
        wifi()
        openManager()
        tapDownload("随手记事本")
        settleUntil("the download completes") { DownloadManager2.getTask(notepad)?.isCompleted == true }
        // Waiting on nextStartedActivity also consumes the installer started by the finished
        // download, so the check after tapping 安装 sees only that tap's intent.
        settleUntil("the installer opens") { shadowOf(app).nextStartedActivity != null }

        openManager()
        StartApp.settle(1000)
        tap("安装")
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(app).nextStartedActivity.action)
        // Without the install permission a guide follows, whose button opens the unknown-sources setting.
        tap("去开启")
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)

        val task = DownloadManager2.getTask(notepad)!!
        // Deleting the file behind a completed task makes its row offer 下载 again, and the new
        // download begins with a HEAD request for the APK.
        task.file!!.delete()
        server.clearRequests()
        openManager()
        StartApp.settle(1000)
        tap("下载")
        settleUntil("it downloads again") { task.isCompleted && task.file!!.exists() }
        assertTrue(server.requests().any { it.method() == "HEAD" && it.path() == "/apk/$notepad.apk" })
        assertEquals(server.catalogApp(notepad)["md5"].asString, md5(task.file!!))
    }
}
