/*
 * Checks that DownloadManager2 runs at most three downloads at once. It starts four throttled
 * downloads and expects statuses 1, 1, 1 and 0, meaning three running and one waiting. Pausing the
 * first one must then move the waiting download to running.
 */
package e.m.a.a.f.download

import app.download.entity.DownloadTask
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState
import testsupport.DownloadSupport.settleUntil

@RunWith(RobolectricTestRunner::class)
class DownloadSchedulerTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    @Test
    fun atMostThreeDownloadsRunAndAFreedSlotStartsTheNextWaitingOne() {
        // Throttles APK serving to 256 << 10 = 262,144 so the downloads are still running when
        // checked.
        StubServer.get().setApkRate(256L shl 10)
        val tasks = listOf("com.example.notepad", "com.example.weather", "com.example.music", "com.example.blocks").map {
            DownloadTask(it, it, null, 0, DownloadTask.getApkFileName(it), DownloadTask.getDownloadDirPath(), 0, 0,
                null, "https://store.appcatalog.example/apk/$it.apk")
        }
        tasks.forEach { DownloadManager2.startTask(it) }
        settleUntil("three start") { tasks.count { it.status == 1 } == 3 }
        // Waits 2 s more to show that the fourth download stays waiting rather than starting late.
        StartApp.settle(2000)
        assertEquals(listOf(1, 1, 1, 0), tasks.map { it.status })

        DownloadManager2.pauseTask(tasks[0].packageName)
        // Pausing sets the first download to 2, which frees a slot for the waiting one.
        settleUntil("the waiting one starts") { tasks[3].status == 1 }
        assertEquals(listOf(2, 1, 1, 1), tasks.map { it.status })
    }
}
