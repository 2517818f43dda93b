/*
 * Checks WebViewActivity's back handling and its empty view under Robolectric, where WebView loads
 * nothing. History entries and WebViewClient callbacks are therefore pushed by hand through the
 * shadow. Back steps through the page history before it finishes the activity. Nothing loads while
 * no network is active, and retry loads the URL once the network is back. Only an error for the
 * page's own URL switches to the failure message, and that failure stays shown after the page
 * reports finished.
 */
package com.callerix.phone.assistant.module.webview

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.launcher.StartApp
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val url = "https://m.vendor.example/agree3.html"

    @Before
    fun fresh() = AppState.fresh()

    private fun open(): WebViewActivity {
        val app = RuntimeEnvironment.getApplication()
        WebViewActivity.startActivity(app, url, "服务协议")
        // startActivity only records the intent on the application's shadow. Building the activity
        // from that intent gives it whatever URL and title extras startActivity put in.
        return Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private val WebViewActivity.web get() = findViewById<WebView>(R.id.webview_webview)

    private fun WebViewActivity.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun WebViewActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        StartApp.settle(700)
    }

    @Test
    fun backWalksThePageHistoryBeforeLeaving() {
        val page = open()
        // Robolectric's WebView keeps no history of its own: the two pages visited are put in it.
        shadowOf(page.web).pushEntryToHistory(url)
        shadowOf(page.web).pushEntryToHistory("https://m.vendor.example/suggestion")
        // Reporting the second page as finished, with history behind it, is what makes the close
        // control show.
        shadowOf(page.web).webViewClient.onPageFinished(page.web, "https://m.vendor.example/suggestion")
        assertTrue(page.shows(R.id.webview_close_container))

        page.onBackPressed()
        // The first back makes one goBack call on the WebView and leaves the activity open; the
        // next back finishes it.
        assertEquals(1, shadowOf(page.web).goBackInvocations)
        assertFalse(page.isFinishing)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun offlineOrAFailedPageShowsTheEmptyViewAndRetryLoadsIt() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept here so it can be restored before the retry.
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        val page = open()
        // With no active network nothing is loaded at all, and the empty view shows the offline
        // message.
        assertNull(shadowOf(page.web).lastLoadedUrl)
        assertTrue(page.shows(R.id.webview_data_empty))
        assertEquals("网络未连接，请检查网络设置", page.findViewById<TextView>(R.id.empty_data_text_view).text.toString())

        shadowOf(manager).setActiveNetworkInfo(network)
        page.tap(R.id.empty_data_retry_button)
        assertEquals(url, shadowOf(page.web).lastLoadedUrl)
        assertFalse(page.shows(R.id.webview_data_empty))

        // A failing image on the page changes nothing; the page itself failing shows the failure.
        shadowOf(page.web).webViewClient.onReceivedError(page.web, -2, "", "https://m.vendor.example/img/a.png")
        assertFalse(page.shows(R.id.webview_data_empty))
        shadowOf(page.web).webViewClient.onReceivedError(page.web, -2, "", url)
        assertTrue(page.shows(R.id.webview_data_empty))
        assertEquals("加载失败，请稍后重试", page.findViewById<TextView>(R.id.empty_data_text_view).text.toString())
        // The failed page still finishes loading: the failure stays shown.
        shadowOf(page.web).webViewClient.onPageFinished(page.web, url)
        assertTrue(page.shows(R.id.webview_data_empty))
        // The WebView itself stays hidden while the empty view is up.
        assertFalse(page.shows(R.id.webview_webview))
    }
}
