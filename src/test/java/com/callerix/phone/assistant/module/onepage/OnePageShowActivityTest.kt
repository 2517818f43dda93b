/*
 * Drives the home screen to the first visible series card, taps its "更多" label and checks the
 * OnePageShowActivity that opens. Its title must equal the card's first text, and its first page
 * must hold page_size apps. One load-more must fetch page 2, and the two pages together must hold
 * every catalog package tagged with the topic's feature. StubServer's requests are cleared just
 * before the tap, so only the list screen's own /list requests are counted.
 */
package com.callerix.phone.assistant.module.onepage

import android.view.View
import android.view.ViewGroup
import com.callerix.phone.assistant.module.detail.Screens
import com.callerix.phone.assistant.uipages.widget.SeriesAppItemView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
class OnePageShowActivityTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    /**
     * Depth-first search in child order that skips any view that is not VISIBLE together with
     * everything under it. It returns the first SeriesAppItemView found, or null.
     */
    private fun firstSeriesCard(view: View): SeriesAppItemView? {
        if (view.visibility != View.VISIBLE) return null
        if (view is SeriesAppItemView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstSeriesCard(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun moreOnASeriesCardOpensItsTopicListAndLoadsTheNextPage() {
        // Two apps a page, so the card's apps take more than one.
        StubServer.get().settings().addProperty("page_size", 2)
        val card = firstSeriesCard(Screens.home().window.decorView)!!
        StubServer.get().clearRequests()
        Screens.tap(card, "更多")
        val list = Screens.next<OnePageShowActivity>()
        assertEquals(Screens.texts(card).first(), list.binding.onePageTitleBar.layoutCommonTitleTvTitle.text)
        // This equals the page_size of 2 set above, so only the first page is loaded at this
        // point.
        assertEquals(2, list.binding.onePageRecyclerView.adapter!!.itemCount)

        list.binding.onePageRefreshLayout.autoLoadMore()
        StartApp.settle(3000)

        // These are the form fields of each /list request, oldest first; the first is page 1 and
        // the second is the load-more's page 2.
        val pages = StubServer.get().requests().filter { it.path() == "/list" }.map { it.params() }
        assertEquals(listOf("1", "2"), pages.map { it["page"] })
        // The feature sent with page 1 names the topic. Every catalog package whose features array
        // holds that feature must be listed once both pages are in.
        val feature = pages[0]["feature"]
        val topic = StubServer.get().packages().filter { pkg ->
            StubServer.get().catalogApp(pkg)!!["features"].asJsonArray.any { it.asString == feature }
        }
        assertEquals(topic.size, list.binding.onePageRecyclerView.adapter!!.itemCount)
    }
}
