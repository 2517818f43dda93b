/*
 * Exercises SearchResultActivity under Robolectric against StubServer, covering hot words, live
 * suggestions, submitted searches with paging, history, empty input, result clicks and an opening
 * hint. Each test builds the activity through open and drives the input box and search button
 * through type, submit and loadMore. It then reads rows back from the RecyclerViews with texts and
 * reads the requests sent with searches. StartApp.settle follows every action so queued work and
 * responses are handled before anything is asserted.
 */
package com.callerix.phone.assistant.module.search

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchRepository
import com.callerix.phone.assistant.module.detail.AppDetailActivity
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.changliu8.gamestore.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class SearchResultActivityTest {

    @Before
    fun fresh() {
        AppState.fresh()
        // The requests are cleared after AppState.fresh, so searches() and the single() calls
        // below see only what the current test sent.
        StubServer.get().clearRequests()
    }

    /**
     * With a null intent the activity is built with no extras. Passing an intent captured from
     * another screen reproduces how that screen opened it.
     */
    private fun open(intent: Intent? = null): SearchResultActivity {
        val search = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        StartApp.settle(1000)
        return search
    }

    /**
     * Setting the text fires the input's watchers. Settling lets any suggestion request this
     * triggers complete; typing alone sends a search_type 0 request.
     */
    private fun SearchResultActivity.type(text: String) {
        findViewById<EditText>(R.id.search_view_ed_input).setText(text)
        StartApp.settle(1000)
    }

    /** Types and taps search like a person: the click throttle drops a second tap within 600 ms of real time. */
    private fun SearchResultActivity.submit(text: String) {
        type(text)
        findViewById<View>(R.id.search_view_tv_search).performClick()
        StartApp.settle(1000)
        Thread.sleep(600)
    }

    private fun SearchResultActivity.loadMore() {
        findViewById<SmartRefreshLayout>(R.id.act_search_result_refresh_layout).autoLoadMore()
        StartApp.settle(1500)
    }

    /** The texts a list shows in the given view of each row. */
    private fun SearchResultActivity.texts(list: Int, text: Int): List<String> {
        val rows = findViewById<RecyclerView>(list)
        // This reads only the rows the RecyclerView has laid out as children, in child order,
        // taking the TextView with the given id from each.
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(text).text.toString() }
    }

    private fun SearchResultActivity.appNames(list: Int) = texts(list, R.id.view_single_app_title_view)

    /** The search requests the stand-in received, as sent to the app's base URL. */
    private fun searches() = StubServer.get().requests()
        .filter { it.host() == "store.appcatalog.example" && it.path() == "/search/search" }.map { it.params() }

    private fun name(pkg: String) = StubServer.get().catalogApp(pkg)["name"].asString

    @Test
    fun homeSearchBoxOpensSearchWithTheCatalogsHotWords() {
        val home = Robolectric.buildActivity(TabPageActivity::class.java).setup().get()
        StartApp.settle(1000)
        home.findViewById<View>(R.id.frag_featured_content_search).performClick()

        // The click on the home search box only records an intent on the home activity's shadow.
        // Building SearchResultActivity from that intent completes the launch here.
        val search = open(shadowOf(home).nextStartedActivity)

        // Both sides are compared as sets, so order and repeats don't matter. The hot words must
        // be exactly the catalog's app names.
        assertEquals(StubServer.get().packages().map(::name).toSet(),
            search.texts(R.id.act_search_result_rv_hot, R.id.item_search_hot_word_tv).toSet())
    }

    @Test
    fun typingPartOfAnAppsNameListsSuggestions() {
        val search = open()
        search.type("象棋")

        assertEquals(listOf("楚河象棋"), search.appNames(R.id.act_search_result_rv_auto_result))
        // Typing alone sends exactly one search request, with search_type 0. Submitted and paged
        // searches in the other tests use search_type 1.
        assertEquals("0", searches().single()["search_type"])
    }

    @Test
    fun submittingListsTheMatchingAppsAndLoadsTheNextPage() {
        val search = open()
        search.submit("example")
        // page_size is 3 in settings.json; every catalog package holds "example".
        assertEquals(StubServer.get().packages().take(3).map(::name), search.appNames(R.id.act_search_result_rv_result))

        search.loadMore()
        // After load-more the list holds the first six packages, so page 2 is appended to page 1
        // rather than replacing it.
        assertEquals(StubServer.get().packages().take(6).map(::name), search.appNames(R.id.act_search_result_rv_result))
    }

    @Test
    fun submittedKeywordIsKeptInHistoryUntilCleared() {
        open().submit("音乐")

        // A new activity instance must show the keyword submitted in the first one, so the history
        // outlives that activity.
        val again = open()
        assertEquals(listOf("音乐"), again.texts(R.id.act_search_result_rv_history, R.id.item_search_history_tv))
        again.findViewById<View>(R.id.act_search_result_tv_clear_history).performClick()

        assertEquals(View.GONE, again.findViewById<View>(R.id.act_search_result_rl_history).visibility)
        // After clearing, the repository's stored history reads as null, and the history block is
        // GONE.
        assertNull(SearchRepository.searchHistory)
    }

    @Test
    fun anEmptyKeywordIsNotSearched() {
        val search = open()
        // This first taps search with nothing typed, then presses the keyboard search action on a
        // whitespace-only input. Neither may send a request or save history.
        search.findViewById<View>(R.id.search_view_tv_search).performClick()
        search.type("   ")
        // onEditorAction with IME_ACTION_SEARCH imitates the keyboard's search key, which is the
        // second way to submit besides the button.
        search.findViewById<EditText>(R.id.search_view_ed_input).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartApp.settle(1000)

        assertEquals(emptyList<Map<String, String>>(), searches())
        assertNull(SearchRepository.searchHistory)
    }

    @Test
    fun tappingAResultReportsTheClickAndOpensItsDetail() {
        val search = open()
        search.submit("音乐")
        // Reports caused by the submit are dropped here, so single() below sees only the report
        // from the row click.
        StubServer.get().clearReports()

        search.findViewById<RecyclerView>(R.id.act_search_result_rv_result).getChildAt(0).performClick()
        StartApp.settle(1000)

        val report = StubServer.get().reports("reportClick").single()
        assertEquals(listOf("com.example.music"), report.packages())
        // The first appList entry's interfaceName records which screen the click came from, here
        // "search_result".
        assertEquals("search_result", report.body().getAsJsonArray("appList")[0].asJsonObject["interfaceName"].asString)
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(AppDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("com.example.music", detail.getStringExtra("package_name"))
    }

    @Test
    fun openingWithAHintSearchesForItAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        // startActivity only records the intent on the application's shadow. open then builds the
        // activity from that intent, so the hint arrives as it would from a real caller.
        SearchResultActivity.startActivity(app, "象棋")

        val search = open(shadowOf(app).nextStartedActivity)

        assertEquals("象棋", search.findViewById<EditText>(R.id.search_view_ed_input).text.toString())
        assertEquals(listOf("楚河象棋"), search.appNames(R.id.act_search_result_rv_result))
    }

    @Test
    fun loadMoreRepeatsTheLastSubmittedKeywordUntilTheLastPage() {
        // Keywords from an earlier visit come before the new one in the history it reads.
        SearchRepository.saveSearchHistory("音乐")
        SearchRepository.saveSearchHistory("象棋")
        val search = open()
        search.submit("example")
        search.loadMore()
        search.loadMore()
        // These are the catalog ids in package order. Each page's context_data is expected to hold
        // the ids of all apps already shown, formatted by List.toString.
        val ids = StubServer.get().packages().map { StubServer.get().catalogApp(it)["id"].asInt }

        // Only search_type 1 requests are submitted or paged searches. The search_type 0
        // suggestion requests made while typing are left out.
        val pages = searches().filter { it["search_type"] == "1" }
        assertEquals(listOf("example", "example", "example"), pages.map { it["search_key"] })
        assertEquals(listOf("1", "2", "3"), pages.map { it["page"] })
        // Worked trace: page 1 sends an empty context_data, page 2 sends the first 3 ids, and page
        // 3 sends the first 6, each as a "[a, b, c]" style string.
        assertEquals(listOf("", ids.take(3).toString(), ids.take(6).toString()), pages.map { it["context_data"] })

        // The third page is the last of nine apps: the next load-more asks for nothing.
        search.loadMore()
        // The count is still three, because the fourth load-more sent no request and only showed
        // the toast.
        assertEquals(3, searches().count { it["search_type"] == "1" })
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loadMoreFollowsAKeywordSearchedAgainFromTheHistory() {
        // "example" is already in the history before the activity opens. Submitting it again must
        // still move paging onto it.
        SearchRepository.saveSearchHistory("example")
        val search = open()
        search.submit("音乐")
        search.submit("example")
        search.loadMore()

        val pages = searches().filter { it["search_type"] == "1" }
        // Worked trace: submitting 音乐 sends page 1 for 音乐, and submitting example starts again at
        // page 1. The load-more then asks for page 2 of example, not of 音乐.
        assertEquals(listOf("音乐", "example", "example"), pages.map { it["search_key"] })
        assertEquals(listOf("1", "1", "2"), pages.map { it["page"] })
    }
}
