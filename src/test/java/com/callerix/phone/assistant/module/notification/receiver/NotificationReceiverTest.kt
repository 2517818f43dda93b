/*
 * Checks what tapping the app's notifications does. A native push goes through home to an app's
 * detail, a web push opens its page, and a deeplink push opens its URL with ACTION_VIEW. An
 * unknown jump type does nothing, and resident notification clicks open home with a source code
 * per click id. Taps send the notification's content intent, and the resulting starts are read
 * back by draining nextStartedActivity.
 */
package com.callerix.phone.assistant.module.notification.receiver

import android.app.Notification
import android.content.Intent
import app.http.gson.GsonHolder
import app.notification.NotificationHelper
import app.notification.localpush.PushScreen
import app.notification.localpush.PushScreen.home
import app.notification.localpush.PushScreen.leave
import app.notification.localpush.PushScreen.notifications
import app.notification.push.PushList
import com.callerix.phone.assistant.module.detail.AppDetailActivity
import com.callerix.phone.assistant.module.webview.WebViewActivity
import com.callerix.phone.assistant.uipages.TabPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        AppState.fresh()
        PushScreen.attachProcessLifecycle()
    }

    /** The activities started since the last call. */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun tap(notification: Notification) {
        notification.contentIntent.send()
        StartApp.settle(500)
    }

    @Test
    fun tappingANativePushOpensThatAppsDetailThroughHomeAndCancelsIt() {
        val home = home()
        leave(home)
        // Each call to started() consumes the intents it pulls. This call discards the starts made
        // while opening and leaving home, so only the tap's starts are counted.
        started()

        tap(notifications().single())

        val tab = started().single()
        assertEquals(TabPageActivity::class.java.name, tab.component!!.className)
        // A native push marks the home start with source 6.
        assertEquals(6, tab.getIntExtra("start_source_from", 0))
        // TabPageActivity is singleTask: the running one gets the intent.
        home.newIntent(tab).restart().resume()
        val detail = started().single()
        assertEquals(AppDetailActivity::class.java.name, detail.component!!.className)
        // The push is for the first package the stub server lists.
        assertEquals(StubServer.get().packages().first(), detail.getStringExtra("package_name"))
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun tappingAWebPushOpensItsPageAndCancelsIt() {
        // With no item pushes and one web push allowed, the only notification posted is the web
        // one.
        StubServer.get().settings().addProperty("push_item_count", 0)
        StubServer.get().settings().addProperty("push_web_count", 1)
        leave(home())
        started()

        tap(notifications().single())

        val page = started().single()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://m.vendor.example/yinsi3.html", page.getStringExtra("webview_data_url"))
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aDeeplinkPushOpensItsUrlAndAnUnknownTypeDoesNothing() {
        val json = """{"push_list": [{"title": "a", "jump_type": "deeplink", "url": "market://details?id=com.example.chess"},
            {"title": "b", "jump_type": "popup", "url": "https://m.vendor.example/agree3.html"}]}"""
        NotificationHelper.showPushList(app, GsonHolder.gson.fromJson(json, PushList::class.java))
        // Destructuring takes the first two posted notifications, which the test expects in
        // push_list order.
        val (deeplink, unknown) = notifications()

        tap(deeplink)
        assertEquals(listOf(Intent.ACTION_VIEW to "market://details?id=com.example.chess"), started().map { it.action to it.dataString })
        tap(unknown)
        // The popup type starts nothing and its notification stays, while the deeplink one has
        // been cancelled.
        assertTrue(started().isEmpty())
        assertEquals(listOf("b"), notifications().map(PushScreen::title))
    }

    @Test
    fun residentNotificationClicksOpenTheirTabs() {
        // Each resident click id is sent as a broadcast to NotificationReceiver, and the single
        // start it causes gives that id's source. Ids 20211 to 20214 map to 2 to 5, and 20210 maps
        // to 1.
        val sources = listOf(20211, 20212, 20213, 20214, 20210).map { id ->
            app.sendBroadcast(Intent(app, NotificationReceiver::class.java)
                .setAction("action_resident_notification_click").putExtra("notification_click_id", id))
            StartApp.settle(200)
            started().single().getIntExtra("start_source_from", 0)
        }
        assertEquals(listOf(2, 3, 4, 5, 1), sources)
    }
}
