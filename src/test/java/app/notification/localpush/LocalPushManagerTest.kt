/*
 * Each test resets state and attaches PushScreen to the process lifecycle. It then moves
 * activities through leave and enter, and checks the push requests the server recorded and the
 * notifications posted.
 */
package app.notification.localpush

import app.notification.localpush.PushScreen.enter
import app.notification.localpush.PushScreen.home
import app.notification.localpush.PushScreen.leave
import app.notification.localpush.PushScreen.manager
import app.notification.localpush.PushScreen.notifications
import app.notification.localpush.PushScreen.pushRequests
import app.notification.localpush.PushScreen.title
import com.callerix.phone.assistant.splash.SplashActivity
import com.callerix.phone.assistant.uipages.HomeScreen
import com.changliu8.gamestore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
class LocalPushManagerTest {

    @Before
    fun fresh() {
        AppState.fresh()
        PushScreen.attachProcessLifecycle()
    }

    @Test
    fun goingToTheBackgroundShowsEachPushItemOnTheChannelWithTheLogoAndAFreshId() {
        // Two app items and one web item, so three notifications are expected.
        StubServer.get().settings().addProperty("push_item_count", 2)
        StubServer.get().settings().addProperty("push_web_count", 1)
        val home = home()

        leave(home)

        // Nothing is installed but the app itself: the two most downloaded apps, then the first page.
        assertEquals(listOf(mapOf("installed_apps" to "com.changliu8.gamestore")), pushRequests().map { it.params() })
        val expected = StubServer.get().packages().take(2).map(HomeScreen::name) + "隐私政策"
        // Notifications 1 to 3, read by id, must carry the expected titles in that order.
        assertEquals(expected, (1..3).map { title(manager().getNotification(it)) })
        assertEquals(3, notifications().size)
        // Every notification must use the local channel and the notification logo as its small
        // icon.
        assertTrue(notifications().all { it.channelId == "chanliu_local_channel" && it.smallIcon.resId == R.mipmap.icon_notification_logo })
    }

    @Test
    fun aPushIsAskedForOnlyWithTheConsentAndOnceTheConfiguredIntervalHasPassed() {
        // Without the consent: the Home key on the consent dialog.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        StartApp.settle(500)
        leave(splash)
        splash.destroy()
        // Leaving from the consent dialog asks the server for nothing.
        assertTrue(pushRequests().isEmpty())

        // The app reads the real clock: an interval of 3 s.
        StubServer.get().setConfigValue("extras", "local_push_interval", 3)
        val home = home()
        leave(home)
        enter(home)
        // The second leave comes well within the 3 s interval, so there is still only one request.
        leave(home)
        assertEquals(1, pushRequests().size)

        // Waiting the full 3 s lets the next leave ask again.
        Thread.sleep(3000)
        enter(home)
        leave(home)
        assertEquals(2, pushRequests().size)
        assertEquals(2, notifications().size)
    }
}
