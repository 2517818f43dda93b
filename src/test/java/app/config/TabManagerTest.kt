/*
 * Puts two app sub-tabs and an empty games list on the server, then opens the home screen. It
 * checks the tab strips of the software and game pages: the built-in 精选 and 分类 come first, then
 * the configured tabs. It also checks the page class behind each tab.
 */
package app.config

import android.view.View
import com.callerix.phone.assistant.uipages.HomeScreen
import com.callerix.phone.assistant.uipages.fragment.CategoryListFragment
import com.callerix.phone.assistant.uipages.fragment.CommonListFragment
import com.callerix.phone.assistant.uipages.fragment.RecommendFragment
import com.callerix.phone.assistant.uipages.module.apps.HomeAppsFragment
import com.callerix.phone.assistant.uipages.module.games.HomeGamesFragment
import com.changliu8.gamestore.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class TabManagerTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    @Test
    fun subTabsFollowShowTypeWithTheBuiltInTabsInFrontWhenTheConfigLacksThem() {
        // Neither entry is 精选 or 分类, so both built-ins are added in front of them.
        val apps = """[{"tab_name":"排行","features":"app","show_type":3},{"tab_name":"其他","features":"apps_new","show_type":7}]"""
        StubServer.get().setConfigValue("tabdata", "apps", JsonParser.parseString(apps))
        StubServer.get().setConfigValue("tabdata", "games", JsonParser.parseString("[]"))
        val home = HomeScreen.start()

        HomeScreen.tap(home.binding.tabPageTabContainer, "软件")
        val tab = home.supportFragmentManager.fragments.filterIsInstance<HomeAppsFragment>().single()
        assertEquals(listOf("精选", "分类", "排行", "其他"), HomeScreen.texts(tab.binding.tabWidget))
        val pages = listOf("精选", "分类", "排行", "其他").mapIndexed { position, title ->
            HomeScreen.tap(tab.binding.tabWidget, title)
            // Each page is looked up by the tag "f" plus its position only after its tab is
            // tapped, so it has been created by then.
            tab.childFragmentManager.findFragmentByTag("f$position")!!
        }
        assertEquals(
            listOf(RecommendFragment::class.java, CategoryListFragment::class.java, CommonListFragment::class.java, CommonListFragment::class.java),
            pages.map { it.javaClass })
        // show_type 3 numbers its rows, any other list does not.
        val firstBadge = pages.drop(2).map {
            (it as CommonListFragment).binding.recyclerView.getChildAt(0).findViewById<View>(R.id.view_single_number_image_view).visibility
        }
        // drop(2) skips the two built-ins; for each configured list, the number image in its first
        // row is read.
        assertEquals(listOf(View.VISIBLE, View.GONE), firstBadge)

        HomeScreen.tap(home.binding.tabPageTabContainer, "游戏")
        val games = home.supportFragmentManager.fragments.filterIsInstance<HomeGamesFragment>().single()
        // An empty games list leaves just the two built-ins.
        assertEquals(listOf("精选", "分类"), HomeScreen.texts(games.binding.tabWidget))
    }
}
