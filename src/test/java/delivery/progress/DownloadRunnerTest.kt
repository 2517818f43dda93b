/*
 * Tests how DownloadRunner splits a file into ranged chunks and how a download cut off mid-way is
 * resumed. The resume test writes into the repository and onto disk what a killed run leaves
 * behind. DownloadManager2 then reloads it, and the test checks that only one Range request
 * covering the missing bytes goes out and that the file's MD5 matches the catalog.
 */
package delivery.progress

import app.download.dao.DownloadRepository
import app.download.entity.DownloadChunk
import app.download.entity.DownloadTask
import e.m.a.a.f.download.DownloadManager2
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testsupport.AppState
import testsupport.DownloadSupport.md5
import testsupport.DownloadSupport.settleUntil
import java.io.File
import java.io.RandomAccessFile
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DownloadRunnerTest {

    private val browser = "com.example.browser"
    private val url = "https://store.appcatalog.example/apk/$browser.apk"
    /**
     * 16 << 20 = 16,777,216 bytes.
     */
    private val mib16 = 16L shl 20

    @Before
    fun fresh() {
        AppState.fresh()
    }

    /**
     * Size 0, status 0 and no range support by default, as in a task not yet sized.
     */
    private fun task(size: Long = 0, status: Int = 0, rangeSupport: Int = 0) = DownloadTask(
        browser, "轻快浏览器", null, 0, DownloadTask.getApkFileName(browser), DownloadTask.getDownloadDirPath(),
        size, 0, null, url, "3.0.5", 305, status, rangeSupport
    )

    @Test
    fun filesAreSplitIntoWhole16MiBChunksAndATail() {
        val runner = DownloadRunner(task())
        fun plan(length: Long) = runner.splitIntoChunks(length).map { listOf(it.sequence.toLong(), it.start, it.end) }

        // Ends are inclusive: 3,145,739 bytes give a single chunk from 0 to 3,145,738.
        assertEquals(listOf(listOf(0L, 0L, 3145738L)), plan(3145739))
        assertEquals(listOf(listOf(0L, 0L, mib16 - 1)), plan(mib16))
        // 20,975,841 bytes give a full chunk 0 to 16,777,215 and a tail from 16,777,216 to
        // 20,975,840.
        assertEquals(listOf(listOf(0L, 0L, mib16 - 1), listOf(1L, mib16, 20975840L)), plan(20975841))
        // One byte past two chunks makes a third chunk whose start and end are both 33,554,432.
        assertEquals(
            listOf(listOf(0L, 0L, mib16 - 1), listOf(1L, mib16, 2 * mib16 - 1), listOf(2L, 2 * mib16, 2 * mib16)),
            plan(2 * mib16 + 1)
        )
    }

    @Test
    fun aDownloadCutOffByTheProcessDyingComesBackPausedAndFetchesOnlyTheMissingBytes() {
        // What a run killed mid-way leaves: the task still marked downloading, the tail chunk done,
        // the first one part-way (its worker still marked running), and those bytes in the file.
        val size = 20975841L
        // Fetches the whole file first and then clears the requests, so this fetch is not counted
        // below.
        val bytes = URL(url).readBytes()
        StubServer.get().clearRequests()
        // 5 << 20 = 5,242,880 bytes of chunk 0 already on disk.
        val cut = 5L shl 20
        val left = task(size, status = 1, rangeSupport = 1)
        DownloadRepository.saveTask(left)
        DownloadRepository.insertChunks(listOf(
            DownloadChunk(null, browser, 0, mib16, 0, mib16 - 1, progress = cut, status = 1),
            DownloadChunk(null, browser, 1, size - mib16, mib16, size - 1, progress = size - mib16, status = 2)
        ))
        File(left.fileDir!!).mkdirs()
        RandomAccessFile(left.file!!, "rw").use { file ->
            file.write(bytes, 0, cut.toInt())
            file.seek(mib16)
            // The tail, 4,198,625 bytes from offset 16,777,216, is written whole to match the
            // finished chunk 1.
            file.write(bytes, mib16.toInt(), (size - mib16).toInt())
        }

        DownloadManager2.loadTasks()
        val restored = DownloadManager2.getTask(browser)!!
        // A task left at status 1 (downloading) comes back as 2, paused.
        assertEquals(2, restored.status)
        DownloadManager2.startTask(restored)
        settleUntil("the download completes") { restored.isCompleted }

        // Only the gap is fetched, 5,242,880 to 16,777,215, and the finished tail is not requested
        // again.
        assertEquals(
            listOf("bytes=$cut-${mib16 - 1}"),
            StubServer.get().requests().filter { it.method() == "GET" && it.path() == "/apk/$browser.apk" }
                .map { it.headers()["Range"]!!.single() }
        )
        assertEquals(StubServer.get().catalogApp(browser)["md5"].asString, md5(restored.file!!))
    }
}
