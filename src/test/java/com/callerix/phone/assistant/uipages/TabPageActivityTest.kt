/*
 * Exercises TabPageActivity, the home screen with five bottom tabs, against StubServer's catalog
 * and config on a 360x1400dp screen. Most tests reach home through HomeScreen.start, which walks
 * the splash with consent given, or through HomeScreen.open, which passes a start_source_from
 * extra. They then tap visible labels with HomeScreen.tap and read visible text with
 * HomeScreen.texts. Pages inside a tab are found by their "f<position>" fragment tags. Started
 * screens are read from the activity's shadow, and server traffic comes from requests(), which
 * filters StubServer's log by path.
 */
package com.callerix.phone.assistant.uipages

import android.content.Intent
import androidx.fragment.app.Fragment
import com.callerix.phone.assistant.module.detail.AppDetailActivity
import com.callerix.phone.assistant.module.downmgr.AppDownloadMgrAct
import com.callerix.phone.assistant.module.onepage.OnePageShowActivity
import com.callerix.phone.assistant.module.search.SearchResultActivity
import com.callerix.phone.assistant.module.upgrade.appother.AppOtherUpgradeAct
import com.callerix.phone.assistant.uipages.fragment.CategoryListFragment
import com.callerix.phone.assistant.uipages.fragment.CommonListFragment
import com.callerix.phone.assistant.uipages.fragment.FeaturedListFragment
import com.callerix.phone.assistant.uipages.fragment.RecommendFragment
import com.callerix.phone.assistant.uipages.module.apps.HomeAppsFragment
import com.callerix.phone.assistant.uipages.module.feature.HomeFeaturedFragment
import com.callerix.phone.assistant.uipages.module.games.HomeGamesFragment
import com.callerix.phone.assistant.uipages.module.mine.HomeMineFragment
import com.callerix.phone.assistant.uipages.widget.ExitAdDialog
import com.callerix.phone.assistant.uipages.widget.HomePopupDialog
import com.callerix.phone.assistant.uipages.HomeScreen.requests
import com.callerix.phone.assistant.uipages.HomeScreen.tap
import com.callerix.phone.assistant.uipages.HomeScreen.texts
import com.changliu8.gamestore.R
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class TabPageActivityTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    /**
     * The one visible TabBaseFragment is the current bottom tab; single() fails if none or several
     * are visible.
     */
    private fun shownTab(home: TabPageActivity) =
        home.supportFragmentManager.fragments.filterIsInstance<TabBaseFragment<*>>().single { it.isVisible }

    /**
     * This looks up the page at position in the parent's child fragment manager by its
     * "f<position>" tag. The cast is unchecked, so a wrong type fails only where the result is
     * used as T.
     */
    private fun <T : Fragment> page(parent: Fragment, position: Int): T =
        @Suppress("UNCHECKED_CAST") (parent.childFragmentManager.findFragmentByTag("f$position") as T)

    /**
     * nextStartedActivity removes each intent it returns and gives null once none is left. This
     * therefore drains, in order, every activity started so far, and a later call sees only newer
     * starts.
     */
    private fun started(home: TabPageActivity): List<Intent> =
        generateSequence { shadowOf(home).nextStartedActivity }.toList()

    /**
     * Returns the catalog names of the packages whose category field equals the given category.
     */
    private fun namesIn(category: String) = StubServer.get().packages()
        .filter { StubServer.get().catalogApp(it)!!.get("category").asString == category }.map(HomeScreen::name).toSet()

    /** The catalog apps a list shows. */
    private fun appsShown(list: android.view.View) =
        StubServer.get().packages().map(HomeScreen::name).let { all -> texts(list).filter { it in all }.toSet() }

    @Test
    fun startShowsTheFiveTabsAndTheRecommendFeedOfTheCatalog() {
        val home = HomeScreen.start()

        assertEquals(listOf("首页", "软件", "游戏", "抖音", "管理"), texts(home.binding.tabPageTabContainer))
        // Nothing installed, so nothing to upgrade: no red tip on 管理.
        assertEquals(android.view.View.INVISIBLE, redTips(home)[4])
        val featured = shownTab(home) as HomeFeaturedFragment
        assertEquals(listOf("推荐", "软件榜", "游戏榜", "免费小说"), texts(featured.binding.tabWidget))
        // The index feed: its series card, then single cards led by the most downloaded app.
        val feed = texts(page<RecommendFragment>(featured, 0).requireView())
        assertTrue(feed.toString(), feed.containsAll(listOf("热门软件", HomeScreen.name(StubServer.get().packages()[0]))))
        // Starting home loads page 1 of the recommend feed exactly once.
        assertEquals("1", requests("/index/recommend").single()["page"])
    }

    @Test
    fun appsAndGamesSubTabsComeFromTheConfigAndLoadTheirOwnLists() {
        val home = HomeScreen.start()
        // The sub-tabs each bottom tab must show are read from the served config's tabdata, under
        // the key apps or games.
        val tabdata = StubServer.get().settings().getAsJsonObject("config").getAsJsonObject("tabdata")
        // Each feed's grid card is its own: 新品软件 (apps_new) and 新游推荐 (games_new).
        for ((bottom, kind, grid) in listOf(Triple("软件", "apps", "新品软件"), Triple("游戏", "games", "新游推荐"))) {
            StubServer.get().clearRequests()
            tap(home.binding.tabPageTabContainer, bottom)
            // Entering a bottom tab fetches its /<kind>/featured feed exactly once.
            assertEquals(1, requests("/$kind/featured").size)
            val tab = shownTab(home)
            val tabs = if (tab is HomeAppsFragment) tab.binding.tabWidget else (tab as HomeGamesFragment).binding.tabWidget
            val configured = tabdata.getAsJsonArray(kind).map { it.asJsonObject }
            assertEquals(configured.map { it["tab_name"].asString }, texts(tabs))

            configured.forEachIndexed { position, sub ->
                StubServer.get().clearRequests()
                tap(tabs, sub["tab_name"].asString)
                // show_type picks the sub-tab's page. 0 is a feed page containing the grid card
                // title, and 1 is a category list that requests /<kind>/category. Any other value
                // is a list whose /<kind>/others request sends the sub-tab's features as feature.
                when (sub["show_type"].asInt) {
                    0 -> assertTrue(texts(page<RecommendFragment>(tab, position).requireView()).contains(grid))
                    1 -> assertEquals(1, requests("/$kind/category").size)
                    else -> assertEquals(sub["features"].asString, requests("/$kind/others").single()["feature"])
                }
            }
        }
    }

    @Test
    fun switchingCategoriesLoadsTheirLists() {
        val home = HomeScreen.start()
        val featured = shownTab(home) as HomeFeaturedFragment
        tap(featured.binding.tabWidget, "软件榜")
        val ranks = page<FeaturedListFragment>(featured, 1)
        assertEquals(listOf("软件总榜", "实用工具", "生活服务", "影音阅读"), texts(ranks.binding.tabWidget))
        tap(ranks.binding.tabWidget, "生活服务")
        // The last /list request carries the chosen category's feature. The app names shown must
        // equal the catalog apps in that category.
        assertEquals("app_life", requests("/list").last()["feature"])
        assertEquals(namesIn("app_life"), appsShown(ranks.binding.recyclerView))

        tap(home.binding.tabPageTabContainer, "软件")
        val apps = shownTab(home) as HomeAppsFragment
        tap(apps.binding.tabWidget, "分类")
        val categories = page<CategoryListFragment>(apps, 1)
        tap(categories.binding.tabWidget, "影音阅读")
        assertEquals("app_media", requests("/list").last()["feature"])
        // The 影音阅读 list is page 2 of the category fragment's own tabs, which is itself page 1 of
        // the apps tab.
        assertEquals(namesIn("app_media"), appsShown(page<CommonListFragment>(categories, 2).binding.recyclerView))
    }

    @Test
    fun pullToRefreshReloadsAndLoadMoreFetchesPagesUntilHasMoreIsFalse() {
        val home = HomeScreen.start()
        val feed = page<RecommendFragment>(shownTab(home), 0)
        // Requests are cleared after start, so the first recommend request seen here is the one
        // from the refresh.
        StubServer.get().clearRequests()

        feed.binding.refreshLayout.autoRefresh()
        StartApp.settle(2000)
        // A pull to refresh asks for page 1 with is_refresh set to 1.
        assertEquals(listOf("1" to "1"), requests("/index/recommend").map { it["page"] to it["is_refresh"] })

        repeat(4) {
            feed.binding.refreshLayout.autoLoadMore()
            StartApp.settle(2000)
        }
        // 3 apps a page: the catalog's 9 apps end at page 3, and the fourth pull asks for nothing.
        assertEquals(listOf("1", "2", "3"), requests("/index/recommend").map { it["page"] })
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast())
        val adapter = feed.binding.recyclerView.adapter as com.callerix.phone.assistant.uipages.fragment.adapter.RecommendFragAdapter
        // The rows with dataType 0 must number exactly the catalog's packages, so no page was
        // repeated or dropped.
        assertEquals(StubServer.get().packages().size, (0 until adapter.itemCount).count { adapter.getItem(it)!!.dataType == 0 })
    }

    @Test
    fun moreOnASeriesCardOpensItsListAndAnAppBannerItsDetail() {
        val home = HomeScreen.start()
        val feed = page<RecommendFragment>(shownTab(home), 0)

        tap(feed.requireView(), "更多")
        // single() fails unless the tap started exactly one OnePageShowActivity.
        val more = started(home).single { it.component!!.className == OnePageShowActivity::class.java.name }
        assertEquals("热门软件", more.getStringExtra("args_title_key"))
        assertEquals("apps_hot", more.getStringExtra("args_feature_key"))

        // The banner leads the feed; its first image is the first app the catalog marks "banner".
        val banner = StubServer.get().packages().first { StubServer.get().catalogApp(it)!!.getAsJsonArray("features").any { f -> f.asString == "banner" } }
        tap(feed.requireView(), HomeScreen.name(banner))
        val detail = started(home).single { it.component!!.className == AppDetailActivity::class.java.name }
        assertEquals(banner, detail.getStringExtra("package_name"))
        // The banner tap sends click reports that name only the banner's package.
        assertEquals(listOf(banner), StubServer.get().reports("reportClick").flatMap { it.packages() })
    }

    @Test
    fun headerOpensSearchAndTheDownloadManager() {
        // Source 0 opens the featured tab directly, without going through the splash.
        val home = HomeScreen.open(0)
        val featured = shownTab(home) as HomeFeaturedFragment

        featured.binding.searchLayout.performClick()
        featured.binding.tabDownRelativeLayout.performClick()

        // Both clicks happen before anything is read, so the two started screens are compared as a
        // set.
        assertEquals(
            setOf(SearchResultActivity::class.java.name, AppDownloadMgrAct::class.java.name),
            started(home).map { it.component!!.className }.toSet())
    }

    @Test
    fun popupShowsOnceADayAsConfiguredAndOpensItsTopic() {
        val home = HomeScreen.start()
        // The extra settle gives the popup time to appear after home has started.
        StartApp.settle(3000)
        val popup = home.supportFragmentManager.findFragmentByTag("home_popup") as HomePopupDialog

        popup.binding.popupImage.performClick()
        StartApp.settle(500)

        val intent = started(home).single { it.component!!.className == OnePageShowActivity::class.java.name }
        assertEquals("装机必备", intent.getStringExtra("args_title_key"))
        assertEquals("zhuangjibibei", intent.getStringExtra("args_feature_key"))
        // pop_type 2: not again on the same day.
        val again = HomeScreen.open(0)
        StartApp.settle(4000)
        assertNull(again.supportFragmentManager.findFragmentByTag("home_popup"))
    }

    /** Visibility of each bottom tab's red tip, in tab order. */
    private fun redTips(home: TabPageActivity): List<Int> {
        // Collects every view with the red-tip id, depth-first under the tab container, so the
        // result follows tab order.
        fun tips(view: android.view.View): List<android.view.View> =
            (if (view.id == R.id.home_tab_type_red_tip_view) listOf(view) else emptyList()) +
                ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tips(g.getChildAt(it)) } } ?: emptyList())
        return tips(home.binding.tabPageTabContainer).map { it.visibility }
    }

    @Test
    fun mineTabGetsARedTipWhenAnInstalledAppHasAnUpgrade() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().also {
            it.packageName = "com.example.notepad"
            // The app is installed one version code below the catalog's vc, so an upgrade exists.
            it.versionCode = StubServer.get().catalogApp("com.example.notepad")!!["vc"].asInt - 1
            it.applicationInfo = android.content.pm.ApplicationInfo().also { a -> a.packageName = it.packageName }
        })

        val home = HomeScreen.start()

        assertEquals(android.view.View.VISIBLE, redTips(home)[4])
    }

    @Test
    fun eachStartSourceOpensItsTabAndScreen() {
        // Maps each start_source_from value to the bottom tab it must show and the screen it must
        // start on top, where null means none. Sources 4 and 6 also check that screen's extras.
        val expected = mapOf(
            2 to (HomeAppsFragment::class.java to null),
            3 to (HomeGamesFragment::class.java to null),
            4 to (HomeFeaturedFragment::class.java to OnePageShowActivity::class.java),
            5 to (HomeMineFragment::class.java to AppOtherUpgradeAct::class.java),
            6 to (HomeFeaturedFragment::class.java to AppDetailActivity::class.java),
            7 to (HomeMineFragment::class.java to AppDownloadMgrAct::class.java),
        )
        for ((source, want) in expected) {
            val home = HomeScreen.open(source, "com.example.notepad")
            assertEquals("source $source", want.first, shownTab(home).javaClass)
            // The first started intent that is not TabPageActivity itself is taken as the opened
            // screen.
            val screen = started(home).firstOrNull { it.component!!.className != TabPageActivity::class.java.name }
            assertEquals("source $source", want.second?.name, screen?.component?.className)
            if (source == 4) assertEquals("zhuangjibibei", screen!!.getStringExtra("args_feature_key"))
            if (source == 6) assertEquals("com.example.notepad", screen!!.getStringExtra("package_name"))
        }
    }

    @Test
    fun backReturnsToHomeThenPressingTwiceExits() {
        val home = HomeScreen.start()
        tap(home.binding.tabPageTabContainer, "游戏")

        // From a tab other than home, the first back returns to the featured tab instead of
        // leaving.
        home.onBackPressed()
        StartApp.settle(500)
        assertTrue(shownTab(home) is HomeFeaturedFragment)
        home.onBackPressed()
        // The second back only shows the toast and keeps the activity open; the third finishes it.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun backOnHomeShowsTheExitAdDialogWhenTheQuitAdIsOn() {
        // The quit ad is turned on before start, so the home that starts already sees it switched
        // on.
        StubServer.get().setConfigValue("ads", "switch_quit_ad", 1)
        val home = HomeScreen.start()

        home.onBackPressed()
        StartApp.settle(500)
        val dialog = home.supportFragmentManager.findFragmentByTag("home_exit") as ExitAdDialog
        assertFalse(home.isFinishing)
        // The exit dialog's window is centred.
        assertEquals(android.view.Gravity.CENTER, dialog.dialog!!.window!!.attributes.gravity)
        dialog.binding.confirmView.performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun aRecreatedHomeShowsOnlyItsNewTabs() {
        // The activity is built directly, without the splash. recreate replays its lifecycle on
        // the same controller, and get() then returns the new instance.
        val controller = Robolectric.buildActivity(TabPageActivity::class.java).setup()
        StartApp.settle(1500)
        tap(controller.get().binding.tabPageTabContainer, "抖音")
        controller.recreate()
        StartApp.settle(1500)

        val home = controller.get()
        assertTrue(shownTab(home) is HomeFeaturedFragment)
        // After recreation exactly one TabBaseFragment is attached, the featured tab shown again.
        // Tab fragments from the old instance are therefore not kept alongside the new ones.
        assertEquals(1, home.supportFragmentManager.fragments.filterIsInstance<TabBaseFragment<*>>().size)
    }
}
