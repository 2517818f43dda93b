/*
 * Tests the 管理 tab of the home activity. It checks that its two switches default on and that a
 * change persists through a restart. It also checks the version label, that the mobile-data
 * warning is skipped when its switch is off, and that the privacy row opens a web page that back
 * leaves. Each test opens the tab with openMine, and all lookups go through the activity's views.
 */
package com.callerix.phone.assistant.uipages.module.mine

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import app.config.ConfigManager
import com.callerix.phone.assistant.common.widget.SwitchButton
import com.callerix.phone.assistant.module.essential.InstallEssentialGuideActivity
import com.callerix.phone.assistant.module.webview.WebViewActivity
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.changliu8.gamestore.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.launcher.StartApp
import testsupport.AppState
import testsupport.DownloadSupport
import testsupport.EarlierStart
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HomeMineFragmentTest {

    @Before
    fun fresh() {
        AppState.fresh()
        EarlierStart.leave()
    }

    /** Starts home and taps the 管理 tab. */
    private fun openMine(): ActivityController<TabPageActivity> {
        // The controller is returned rather than the activity, so a test can drive pause, stop and
        // destroy itself.
        val home = Robolectric.buildActivity(TabPageActivity::class.java).setup()
        StartApp.settle(1000)
        // The first child of the tab container holds one view per tab, and single() fails unless
        // exactly one reads 管理.
        val tabs = home.get().findViewById<ViewGroup>(R.id.tab_page_tab_container).getChildAt(0) as ViewGroup
        (0 until tabs.childCount).map(tabs::getChildAt)
            .single { it.findViewById<TextView>(R.id.home_tab_type_text_view).text == "管理" }.performClick()
        StartApp.settle(500)
        return home
    }

    /**
     * Looks the switch up on the activity, since the fragment's views sit in its window.
     */
    private fun TabPageActivity.switch(id: Int) = findViewById<SwitchButton>(id)

    @Test
    fun switchesStartOnAndStayChangedAfterARestart() {
        val home = openMine()
        val mine = home.get()
        assertTrue(mine.switch(R.id.frag_mine_download_net_tip_switch).isChecked)
        assertTrue(mine.switch(R.id.frag_mine_installed_del_apk_switch).isChecked)

        // Each click turns a switch off, and ConfigManager must report the new value at once,
        // without a restart.
        mine.switch(R.id.frag_mine_download_net_tip_switch).performClick()
        mine.switch(R.id.frag_mine_installed_del_apk_switch).performClick()
        assertFalse(ConfigManager.isTipsInNotWifi())
        assertFalse(ConfigManager.isDelApkInstalled())
        // Destroying the activity before AppState.fresh ends this start completely before the next
        // one.
        home.pause().stop().destroy()

        // A new start: the app's cached settings are dropped, the saved preferences stay.
        AppState.fresh()
        val again = openMine().get()
        // Both switches come back off, read from the saved preferences, and one more click turns
        // the first one back on.
        assertFalse(again.switch(R.id.frag_mine_download_net_tip_switch).isChecked)
        assertFalse(again.switch(R.id.frag_mine_installed_del_apk_switch).isChecked)
        again.switch(R.id.frag_mine_download_net_tip_switch).performClick()
        assertTrue(ConfigManager.isTipsInNotWifi())
    }

    @Test
    fun showsTheVersionName() {
        val mine = openMine().get()
        val versionName = mine.packageManager.getPackageInfo(mine.packageName, 0).versionName

        // The label is the package's versionName with a "V" prefix.
        assertEquals("V$versionName", mine.findViewById<TextView>(R.id.frag_mine_version_view).text.toString())
    }

    @Test
    fun withTheDownloadTipOffInstallingOnMobileDataStartsWithoutTheWarning() {
        val mine = openMine().get()
        // Turns the download tip off, since it starts on.
        mine.switch(R.id.frag_mine_download_net_tip_switch).performClick()

        // Robolectric's network is mobile data.
        InstallEssentialGuideActivity.startActivity(mine)
        // Builds the guide from the intent that startActivity recorded on the activity's shadow.
        val guide = Robolectric.buildActivity(
            InstallEssentialGuideActivity::class.java, shadowOf(mine).nextStartedActivity
        ).setup().get()
        StartApp.settle(1000)
        guide.findViewById<View>(R.id.act_install_essential_tv_one_key).performClick()
        StartApp.settle(700)

        // With the tip off, no install_net_tips fragment appears even on mobile data, and all
        // three downloads are queued.
        assertNull(guide.supportFragmentManager.findFragmentByTag("install_net_tips"))
        assertEquals(3, DownloadManager2.getAllTasks().size)
        // Waits for the downloads to end, so none runs on into the next test.
        DownloadSupport.settleUntil("downloads done") { DownloadManager2.getAllTasks().all { it.isCompleted } }
    }

    @Test
    fun privacyRowOpensThePolicyPageOfTheStandInAndBackLeavesIt() {
        val mine = openMine().get()
        mine.findViewById<View>(R.id.frag_mine_user_privacy_container).performClick()

        // The intent is read from the application's shadow, not from the activity's.
        val page = Robolectric.buildActivity(
            WebViewActivity::class.java, shadowOf(mine.application).nextStartedActivity
        ).setup().get()
        val web = page.findViewById<WebView>(R.id.webview_webview)
        val url = shadowOf(web).lastLoadedUrl
        assertEquals("https://m.vendor.example/yinsi3.html", url)
        // The cookie for the loaded URL must carry pkg= followed by the package name.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("pkg=" + page.packageName))
        // Robolectric's WebView fetches nothing: the test fetches the page and tells the page it loaded.
        assertTrue(URL(url).readText().contains("隐私政策"))
        // Reports the load through the activity's own WebViewClient, after which the WebView is
        // visible.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertEquals(View.VISIBLE, web.visibility)

        // Back finishes the page's activity instead of leaving it open.
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
