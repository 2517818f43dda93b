/*
 * Checks that list paging stops after the last page until a pull-to-refresh resets it. The test
 * opens the 软件 tab's 排行 sub-tab and finds its CommonListFragment. It then drives the refresh
 * layout through load-more, load-more, refresh and load-more. Finally it compares the row counts
 * and the page and is_refresh parameters of each /apps/others request.
 */
package com.callerix.phone.assistant.uipages.fragment

import com.callerix.phone.assistant.uipages.HomeScreen
import com.callerix.phone.assistant.uipages.module.apps.HomeAppsFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
class CommonListFragmentTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    @Test
    fun afterTheLastPageOnlyARefreshStartsPagingAgainAndReplacesTheRows() {
        val home = HomeScreen.start()
        HomeScreen.tap(home.binding.tabPageTabContainer, "软件")
        val apps = home.supportFragmentManager.fragments.filterIsInstance<HomeAppsFragment>().single()
        HomeScreen.tap(apps.binding.tabWidget, "排行")
        // FragmentStateAdapter tags each page fragment as "f" plus its item id, so "f2" is the 排行
        // page.
        val list = apps.childFragmentManager.findFragmentByTag("f2") as CommonListFragment
        // A lambda, so each call reads the adapter's current count after the list has changed.
        val rows = { list.binding.recyclerView.adapter!!.itemCount }
        val total = StubServer.get().packages().count { StubServer.get().catalogApp(it)!!.get("type").asString == "app" }
        // Drops the first-page request made on opening, so the final assert sees only the three
        // pulls below.
        StubServer.get().clearRequests()

        // 3 a page (settings.json): the catalog's 5 apps end on page 2, and the next pull only says so.
        list.binding.refreshLayout.autoLoadMore()
        StartApp.settle(2000)
        assertEquals(total, rows())
        list.binding.refreshLayout.autoLoadMore()
        StartApp.settle(2000)
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast())
        list.binding.refreshLayout.autoRefresh()
        StartApp.settle(2000)
        assertEquals(StubServer.get().settings()["page_size"].asInt, rows())
        list.binding.refreshLayout.autoLoadMore()
        StartApp.settle(2000)

        // The second load-more sent no request, and the refresh asked for page 1 with is_refresh 1
        // before paging resumed at page 2.
        assertEquals(
            listOf("2" to "0", "1" to "1", "2" to "0"),
            HomeScreen.requests("/apps/others").map { it["page"] to it["is_refresh"] })
        assertEquals(total, rows())
    }
}
