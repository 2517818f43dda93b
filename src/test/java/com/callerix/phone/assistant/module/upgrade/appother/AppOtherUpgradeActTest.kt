/*
 * Checks the update flow for other installed apps. Packages are installed into Robolectric's
 * package manager, and the app is started from SplashActivity so the installed list reaches the
 * upgrade check. The mine tab's upgrade brief is then read and opened. In AppOtherUpgradeAct,
 * update-all passes the mobile-data confirm dialog, creates one DownloadManager2 task per outdated
 * package and fetches each APK from StubServer; tapping it again pauses them. A package at the
 * catalog version gives no count and shows the empty view.
 */
package com.callerix.phone.assistant.module.upgrade.appother

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import com.callerix.phone.assistant.common.widget.CommonDialog
import com.callerix.phone.assistant.splash.SplashActivity
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.callerix.phone.assistant.uipages.module.mine.HomeMineFragment
import e.m.a.a.f.download.DownloadManager2
import org.junit.Assert.assertEquals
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
import testsupport.DownloadSupport
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class AppOtherUpgradeActTest {

    @Before
    fun fresh() {
        AppState.fresh()
        EarlierStart.leave()
    }

    /** Installs the package the way the system would. */
    private fun install(packageName: String, versionCode: Int) {
        // versionName is derived from the code, so 10 gives "0.10". applicationInfo carries the
        // same package name as the PackageInfo.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().also {
            it.packageName = packageName
            it.versionCode = versionCode
            it.versionName = "0.$versionCode"
            it.applicationInfo = ApplicationInfo().also { a -> a.packageName = packageName }
        })
    }

    /** Starts the app (the splash sends the installed packages to the upgrade check) and opens the mine tab. */
    private fun mineTab(): Pair<TabPageActivity, HomeMineFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // This waits until the splash has started its next activity instead of settling for a
        // fixed time.
        DownloadSupport.settleUntil("home started") { shadowOf(splash).peekNextStartedActivity() != null }
        val tabs = Robolectric.buildActivity(TabPageActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        StartApp.settle(1000)
        // The last view from DownloadSupport.views() whose text is "管理" is taken as the bottom tab
        // label. The loop then climbs to its nearest clickable ancestor, which receives the click.
        var tab = DownloadSupport.views().last { it is TextView && it.text.toString() == "管理" }
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        StartApp.settle(500)
        // Exactly one HomeMineFragment must be attached after the tab switch, or single() throws.
        return tabs to tabs.supportFragmentManager.fragments.filterIsInstance<HomeMineFragment>().single()
    }

    @Test
    fun twoOlderAppsAreCountedListedAndUpdateAllStartsThenPausesBoth() {
        install("com.example.notepad", 10)
        install("com.example.weather", 30)
        val (tabs, mine) = mineTab()
        // Both installed versions are older than the catalog's, so the count reads "2".
        assertEquals("2", mine.binding.upgradeBriefView.binding.upgradeCountView.text.toString())

        mine.binding.upgradeBriefView.performClick()
        // The brief's click only records an intent on the tabs activity's shadow, and the upgrade
        // list is built from that intent.
        val list = Robolectric.buildActivity(AppOtherUpgradeAct::class.java, shadowOf(tabs).nextStartedActivity)
            .setup().get()
        StartApp.settle(500)
        assertEquals(2, list.binding.otherUpgradeMgrRecyclerView.adapter!!.itemCount)

        // The requests are cleared so that the fetched paths checked below come only from
        // update-all.
        StubServer.get().clearRequests()
        list.binding.allUpdateView.performClick()
        StartApp.settle(500)
        // Robolectric's network is mobile data, so the data warning asks first.
        (list.supportFragmentManager.findFragmentByTag("net_tips") as CommonDialog)
            .binding.dialogCommonConfirmView.performClick()
        StartApp.settle(3000)
        // There must be one download task per outdated package, matched by package name.
        assertEquals(setOf("com.example.notepad", "com.example.weather"),
            DownloadManager2.getAllTasks().map { it.packageName }.toSet())
        val fetched = StubServer.get().requests().map { it.path() }
        assertTrue(fetched.toString(),
            fetched.containsAll(listOf("/apk/com.example.notepad.apk", "/apk/com.example.weather.apk")))

        // A second tap on the same button pauses the downloads. Its label goes back to "全部更新", and
        // both tasks stay but neither is queued or running.
        list.binding.allUpdateView.performClick()
        StartApp.settle(500)
        assertEquals("全部更新", list.binding.allUpdateView.text.toString())
        val tasks = DownloadManager2.getAllTasks()
        assertEquals(2, tasks.size)
        assertTrue(tasks.none { it.isQueuedOrRunning })
    }

    @Test
    fun appsAtTheCatalogVersionShowNoUpgrades() {
        // The package is installed at versionCode 12, the catalog's version, so no upgrade is
        // found.
        install("com.example.notepad", 12)
        val (tabs, mine) = mineTab()
        // With no upgrades the count view is GONE rather than showing 0.
        assertEquals(View.GONE, mine.binding.upgradeBriefView.binding.upgradeCountView.visibility)

        mine.binding.upgradeBriefView.performClick()
        val list = Robolectric.buildActivity(AppOtherUpgradeAct::class.java, shadowOf(tabs).nextStartedActivity)
            .setup().get()
        StartApp.settle(500)
        assertEquals(View.VISIBLE, list.binding.emptyContainer.visibility)
        assertTrue(DownloadSupport.shows("所有应用都是最新版本"))
    }
}
