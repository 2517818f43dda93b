/*
 * Walks the first-start flow from the splash consent into the essential-apps guide. It checks the
 * selection toggle, the install count on the one-key button, the mobile data warning, skipping,
 * and what gets queued and reported. Each test starts with openGuide. The tap helpers wait out the
 * app's click throttle, and openedScreen drains the activities the guide started. Expected apps
 * come from the stub catalog entries whose features include zhuangjibibei.
 */
package com.callerix.phone.assistant.module.essential

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callerix.phone.assistant.common.widget.CommonDialog
import com.callerix.phone.assistant.splash.SplashActivity
import com.callerix.phone.assistant.splash.protocol.ProtocolKindlyDialog
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.changliu8.gamestore.R
import e.m.a.a.f.download.DownloadManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState
import testsupport.DownloadSupport

@RunWith(RobolectricTestRunner::class)
class InstallEssentialGuideActivityTest {

    @Before
    fun fresh() {
        AppState.fresh()
        StubServer.get().clearReports()
        StubServer.get().clearRequests()
    }

    /** A first start: agreeing to the consent on the splash screen opens the guide. */
    private fun openGuide(): InstallEssentialGuideActivity {
        // With fresh state the splash shows the consent dialog. Confirming it and settling for
        // 7000 lets the splash start its next activity, which is then built here as the guide.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StartApp.settle(500)
        splash.supportFragmentManager.fragments.filterIsInstance<ProtocolKindlyDialog>().single()
            .binding.confirmButton.performClick()
        StartApp.settle(7000)
        val guide = Robolectric.buildActivity(
            InstallEssentialGuideActivity::class.java, shadowOf(splash).nextStartedActivity
        ).setup().get()
        StartApp.settle(1000)
        return guide
    }

    /**
     * Returns only the children the grid currently has attached, in layout order, not every
     * adapter item.
     */
    private fun InstallEssentialGuideActivity.cells() =
        findViewById<RecyclerView>(R.id.act_install_essential_rv).let { grid -> (0 until grid.childCount).map(grid::getChildAt) }

    private fun InstallEssentialGuideActivity.names() =
        cells().map { it.findViewById<TextView>(R.id.item_install_essential_tv_name).text.toString() }

    private fun InstallEssentialGuideActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps like a person: the app's click throttle drops a second tap on a view within 600 ms of real time. */
    private fun InstallEssentialGuideActivity.tap(view: View) {
        view.performClick()
        // Settling first lets the click's work run, and the real sleep then keeps the next tap
        // outside the throttle window.
        StartApp.settle(700)
        Thread.sleep(600)
    }

    private fun InstallEssentialGuideActivity.tap(id: Int) = tap(findViewById<View>(id))

    /** The screen that the guide opened; a download that ends at once also opens the installer, from its own thread. */
    private fun InstallEssentialGuideActivity.openedScreen() =
        generateSequence { shadowOf(this).nextStartedActivity }.mapNotNull { it.component?.className }.single()

    /**
     * Returns null when no dialog with this tag is shown.
     */
    private fun InstallEssentialGuideActivity.warning() =
        supportFragmentManager.findFragmentByTag("install_net_tips") as CommonDialog?

    private fun name(pkg: String) = StubServer.get().catalogApp(pkg)["name"].asString

    /**
     * Every catalog package whose features array holds zhuangjibibei, by package name.
     */
    private fun essentials() = StubServer.get().packages().filter { pkg ->
        StubServer.get().catalogApp(pkg)["features"].asJsonArray.any { it.asString == "zhuangjibibei" }
    }

    @Test
    fun installingTwoSelectedAppsReportsThemAndQueuesThemAfterTheMobileDataWarning() {
        val guide = openGuide()
        // page_size is 3 in settings.json; the stand-in sends the essentials pre-checked.
        assertEquals(3, guide.names().size)
        assertTrue(essentials().map(::name).containsAll(guide.names()))
        assertEquals("一键安装 (3)", guide.text(R.id.act_install_essential_tv_one_key))

        // Tapping the third cell unchecks it, dropping the count from 3 to 2.
        guide.tap(guide.cells()[2])
        assertEquals("一键安装 (2)", guide.text(R.id.act_install_essential_tv_one_key))
        guide.tap(R.id.act_install_essential_tv_one_key)

        // Robolectric's network is mobile data, and the tip is on by default.
        val chosen = StubServer.get().reports("reportClick").single().packages()
        // The click report lists the chosen packages in grid order, so they match the first two
        // names.
        assertEquals(guide.names().take(2), chosen.map(::name))
        // The warning holds back the downloads: no task exists before it is confirmed.
        assertEquals(emptyList<Any>(), DownloadManager2.getAllTasks())
        guide.warning()!!.binding.dialogCommonConfirmView.performClick()
        // Intents without a component are dropped by openedScreen, so an installer intent started
        // alongside home does not break single().
        assertEquals(TabPageActivity::class.java.name, guide.openedScreen())
        assertTrue(guide.isFinishing)
        // Two downloads are reported, one per chosen app, after the guide has moved on to home.
        DownloadSupport.settleUntil("downloads reported") { StubServer.get().reports("reportDownload").size == 2 }

        assertEquals(chosen.toSet(), DownloadManager2.getAllTasks().map { it.packageName }.toSet())
        // The download reports carry the report info kept at the click.
        assertEquals(setOf("zhuangjibibei_card"), StubServer.get().reports("reportDownload")
            .map { it.body().getAsJsonArray("appList")[0].asJsonObject["interfaceName"].asString }.toSet())
    }

    @Test
    fun skippingOpensHomeWithNothingQueued() {
        val guide = openGuide()
        guide.tap(R.id.act_install_essential_tv_skip)

        // Skipping starts home only, queues no download and sends no report of any kind.
        assertEquals(TabPageActivity::class.java.name, guide.openedScreen())
        assertTrue(guide.isFinishing)
        assertEquals(emptyList<Any>(), DownloadManager2.getAllTasks())
        assertEquals(emptyList<Any>(), StubServer.get().reports())
    }

    @Test
    fun selectAllAndSingleTapsKeepTheToggleAndTheInstallCountInStep() {
        val guide = openGuide()
        val label = { guide.text(R.id.act_install_essential_tv_one_key) }
        val toggle = { guide.text(R.id.act_install_essential_tv_select) }
        // The guide opens with every cell checked, so the toggle offers to cancel the selection.
        assertEquals("取消全选", toggle())

        guide.tap(R.id.act_install_essential_tv_select)
        // With nothing selected, the label drops its count instead of showing (0).
        assertEquals(listOf("全选", "一键安装"), listOf(toggle(), label()))
        guide.tap(R.id.act_install_essential_tv_one_key)
        // Installing with nothing selected only shows this toast, in the app's own toast layout,
        // and reports nothing.
        assertEquals("请至少选择一款应用再下载", ShadowToast.getLatestToast().view!!
            .findViewById<TextView>(R.id.lib_login_toast_tip_center_content).text.toString())
        assertEquals(emptyList<Any>(), StubServer.get().reports())

        guide.tap(guide.cells()[0])
        guide.tap(guide.cells()[1])
        assertEquals(listOf("全选", "一键安装 (2)"), listOf(toggle(), label()))
        // Checking the last one by hand selects all.
        guide.tap(guide.cells()[2])
        assertEquals(listOf("取消全选", "一键安装 (3)"), listOf(toggle(), label()))
        // Unchecking one of them turns the toggle back to select all, which then selects the rest.
        guide.tap(guide.cells()[2])
        assertEquals(listOf("全选", "一键安装 (2)"), listOf(toggle(), label()))
        guide.tap(R.id.act_install_essential_tv_select)
        assertEquals(listOf("取消全选", "一键安装 (3)"), listOf(toggle(), label()))
        // Unchecking them one by one: the last uncheck resets the toggle.
        guide.cells().forEach { guide.tap(it) }
        assertEquals(listOf("全选", "一键安装"), listOf(toggle(), label()))
        guide.tap(R.id.act_install_essential_tv_select)
        assertEquals(listOf("取消全选", "一键安装 (3)"), listOf(toggle(), label()))
    }

    @Test
    fun onWifiInstallingStartsAtOnceAndCancellingTheWarningQueuesNothing() {
        val mobile = openGuide()
        mobile.tap(R.id.act_install_essential_tv_one_key)
        // Cancelling the warning must queue nothing and open no screen.
        mobile.warning()!!.binding.dialogCommonCancelView.performClick()
        StartApp.settle(700)
        assertEquals(emptyList<Any>(), DownloadManager2.getAllTasks())
        assertNull(shadowOf(mobile).nextStartedActivity)

        DownloadSupport.wifi()
        // The second guide is built directly, without the splash, after switching to wifi.
        val wifi = Robolectric.buildActivity(InstallEssentialGuideActivity::class.java).setup().get()
        StartApp.settle(1000)
        wifi.tap(R.id.act_install_essential_tv_one_key)

        // On wifi no warning is shown, and all three pre-checked apps are queued and reported.
        assertNull(wifi.warning())
        assertEquals(TabPageActivity::class.java.name, wifi.openedScreen())
        DownloadSupport.settleUntil("downloads reported") { StubServer.get().reports("reportDownload").size == 3 }
        assertEquals(3, DownloadManager2.getAllTasks().size)
    }
}
