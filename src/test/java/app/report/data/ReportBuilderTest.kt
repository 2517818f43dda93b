/*
 * Checks that the source a detail screen was opened with travels from the click report to the
 * download report and the install report of the same app. Screens.detail opens the detail with a
 * recommend-list report, and tapping download raises the mobile-data prompt. Confirming that
 * prompt starts the download; the install is then handed straight to the receiver twice.
 */
package app.report.data

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import app.packagechange.PackageChangeReceiver
import com.callerix.phone.assistant.module.detail.Screens
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class ReportBuilderTest {

    @Before
    fun fresh() {
        AppState.fresh()
        EarlierStart.leave()
    }

    /** The names each report of a kind gave, as (interfaceName, lastInterfaceName). */
    private fun names(kind: String) = StubServer.get().reports(kind).map { report ->
        report.body().getAsJsonArray("appList")[0].asJsonObject.let { it["interfaceName"].asString to it["lastInterfaceName"].asString }
    }

    /** The system's word that the package was installed, to the receiver the app registers. */
    private fun installed(packageName: String) {
        // Calling onReceive directly skips broadcast delivery, so only the receiver's own handling
        // is under test.
        PackageChangeReceiver.receiver.onReceive(RuntimeEnvironment.getApplication(),
            Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", packageName, null)))
        StartApp.settle(1000)
    }

    @Test
    fun theClickFromADetailNamesItsDownloadAndInstallReportsOnce() {
        val detail = Screens.detail("com.example.notepad", ReportBuilder.getRecommendReport())
        detail.binding.actAppDetailBottomDownloadProgress.performClick()
        StartApp.settle(1000)
        val prompt = detail.supportFragmentManager.findFragmentByTag("net_tips") as DialogFragment
        Screens.tap(prompt.dialog!!.window!!.decorView, "继续下载")
        // Polls for up to 100 × 200 ms of scheduler time until the download report arrives; if it
        // never does, the asserts below fail.
        for (i in 0 until 100) if (StubServer.get().reports("reportDownload").isEmpty()) StartApp.settle(200)

        val click = names("reportClick").single()
        assertEquals("app_detail" to "recommend_list", click)
        assertEquals(listOf(click), names("reportDownload"))

        installed("com.example.notepad")
        // A second install of the same package must add no report: exactly one entry is expected.
        installed("com.example.notepad")
        assertEquals(listOf(click), names("reportInstall"))
    }
}
