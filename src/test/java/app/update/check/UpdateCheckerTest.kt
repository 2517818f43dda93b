/*
 * Runs the self-update flow end to end against the test server's self_upgrade settings. Starting
 * the tab activity triggers the automatic check, and a newer build shows the update_tips dialog.
 * Confirming downloads the APK into the update directory, checks its MD5 and starts the system
 * installer. startTabs gives each test the automatic check, upgradeDialog looks up the dialog, and
 * checkByHand runs a manual check from the mine tab. selfUpgrade edits the server settings between
 * steps, so a change made after startTabs only affects later requests.
 */
package app.update.check

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.util.ui.Md5Utils
import com.callerix.phone.assistant.module.upgrade.appself.widget.AppCheckUpgradeDialog
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.callerix.phone.assistant.uipages.module.mine.HomeMineFragment
import e.m.a.b.storage.CacheDirs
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
import org.robolectric.shadows.ShadowToast
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState
import testsupport.DownloadSupport
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {

    @Before
    fun fresh() {
        AppState.fresh()
        EarlierStart.leave()
    }

    /**
     * A getter, so every use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun startTabs(): TabPageActivity {
        // setup runs the activity through onResume; the settle lets the automatic check get its
        // answer.
        val tabs = Robolectric.buildActivity(TabPageActivity::class.java).setup().get()
        StartApp.settle(1500)
        return tabs
    }

    /**
     * The cast to a nullable type turns a missing dialog into null for assertNull instead of a
     * cast failure.
     */
    private fun upgradeDialog(tabs: TabPageActivity) =
        tabs.supportFragmentManager.findFragmentByTag("update_tips") as AppCheckUpgradeDialog?

    /** Opens the mine tab and taps its "check update" row. */
    private fun checkByHand(tabs: TabPageActivity) {
        // Takes the last text view with the tab's label and climbs to its first clickable
        // ancestor, the view that takes the tap.
        var tab = DownloadSupport.views().last { it is TextView && it.text.toString() == "管理" }
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        StartApp.settle(500)
        // The row ignores a tap within 0.6 s (real time) of the last one.
        Thread.sleep(600)
        tabs.supportFragmentManager.fragments.filterIsInstance<HomeMineFragment>().single()
            .binding.checkUpgradeContainer.performClick()
        StartApp.settle(1500)
    }

    /**
     * Changes one key of the self_upgrade object in the server settings; the next request reads
     * the new value.
     */
    private fun selfUpgrade(key: String, value: Number) =
        StubServer.get().settings().getAsJsonObject("self_upgrade").addProperty(key, value)

    @Test
    fun newerBuildIsOfferedThenDownloadedCheckedAndInstalled() {
        // Version code 101 is one above the app's own, which anEqualVersionIsNotOffered shows to
        // be 100. The escaped \n reaches the server as a backslash and an n, and the dialog turns
        // it into a line break.
        StubServer.get().setSelfUpgrade(101, "1.0.1", "修复已知问题\\n新增夜间模式")
        val dialog = upgradeDialog(startTabs())!!
        assertEquals("发现新版本 1.0.1", dialog.binding.descView.text.toString())
        assertEquals("修复已知问题\n新增夜间模式", dialog.binding.contentView.text.toString())

        dialog.binding.confirmView.performClick()
        // Waits until some activity has been started; peek leaves it in place for
        // nextStartedActivity below.
        DownloadSupport.settleUntil("installer started") { shadowOf(app).peekNextStartedActivity() != null }

        val apk = CacheDirs.getUpdateDir(app)!!.listFiles()!!.single()
        // The file is named by its own MD5 plus .apk, so the name shows the hash that was checked.
        assertEquals(Md5Utils.md5OfFilePath(apk.absolutePath) + ".apk", apk.name)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        // The installer's data URI ends with the file name, so it points at this APK.
        assertTrue(install.data.toString(), install.data!!.toString().endsWith(apk.name))
    }

    @Test
    fun buildWhoseMd5DoesNotMatchIsDeletedAndReportedAsFailed() {
        StubServer.get().setSelfUpgrade(101, "1.0.1", "修复已知问题")
        val tabs = startTabs()
        // The build on the server is replaced after the check answered with its MD5.
        selfUpgrade("size", 2 * 1048576)
        upgradeDialog(tabs)!!.binding.confirmView.performClick()
        DownloadSupport.settleUntil("failure shown") { ShadowToast.shownToastCount() > 0 }

        // The APK was requested, yet the update directory ends empty, the failure toast is shown,
        // the dialog is closed and no installer is started.
        assertTrue(StubServer.get().requests().any { it.path() == "/apk/self-101.apk" })
        assertEquals(emptyList<Any>(), CacheDirs.getUpdateDir(app)!!.listFiles()!!.toList())
        assertEquals("检查更新失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertNull(upgradeDialog(tabs))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun manualCheckWithNoNewerBuildSaysItIsTheLatest() {
        val tabs = startTabs()
        checkByHand(tabs)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(upgradeDialog(tabs))
    }

    @Test
    fun laterIsRememberedAndTheNextAutomaticCheckIsSkipped() {
        StubServer.get().setSelfUpgrade(101, "1.0.1", "修复已知问题")
        val first = startTabs()
        // The cancel button stores the later-press time that UpdateStateManager checks.
        upgradeDialog(first)!!.binding.cancelView.performClick()
        StartApp.settle(500)
        assertNull(upgradeDialog(first))

        // Cleared, so the assert below sees only the requests of the second start.
        StubServer.get().clearRequests()
        val second = startTabs()
        assertNull(upgradeDialog(second))
        // No request reaches the upgrade host at all, so the skip happens before any check is
        // sent.
        assertFalse(StubServer.get().requests().any { it.host() == "upgrade.vendor.example" })
    }

    @Test
    fun anEqualVersionIsNotOffered() {
        StubServer.get().setSelfUpgrade(100, "1.0.0", "")
        val tabs = startTabs()
        checkByHand(tabs)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(upgradeDialog(tabs))
    }

    @Test
    fun theCallbackLearnsThatACheckWithNoNewerBuildHasEnded() {
        val tabs = startTabs()
        var completed = 0
        // A checker built directly, apart from the one the tab's start runs; with showLatestToast
        // on, onComplete is counted once for a check that finds nothing newer.
        UpdateChecker(tabs).apply {
            showLatestToast = true
            callback = object : UpdateCallback {
                override fun onComplete() {
                    completed++
                }
            }
        }.checkUpdate()
        StartApp.settle(1500)
        assertEquals(1, completed)
    }

    @Test
    fun aNewerBuildIsNotOfferedWithoutTheUpdateFlagOrAUrl() {
        StubServer.get().setSelfUpgrade(101, "1.0.1", "")
        // update_flag 0 hides the build even though its code, 101, is newer.
        selfUpgrade("update_flag", 0)
        val tabs = startTabs()
        checkByHand(tabs)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        // Cleared, so the next assert reads only the toast of the second check.
        ShadowToast.reset()
        selfUpgrade("update_flag", 1)
        // With the flag back on, size 0 is set, and the check still answers with the
        // latest-version toast and opens no dialog.
        selfUpgrade("size", 0)
        checkByHand(tabs)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(upgradeDialog(tabs))
    }
}
