package app.notification.localpush

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.startup.InitializationProvider
import app.privacy.FirstLaunchHelper
import com.callerix.phone.assistant.splash.SplashActivity
import com.callerix.phone.assistant.uipages.TabPageActivity
import e.m.a.b.protocol.ProtocolStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNotificationManager
import stubs.launcher.StartApp
import stubs.server.StubServer

/** The program's start and the Home key as a device drives them, for the local-push tests. */
object PushScreen {

    /**
     * A device creates the manifest's startup provider, which attaches ProcessLifecycleOwner to the
     * activities; Robolectric creates providers only on use.
     */
    fun attachProcessLifecycle() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.changliu8.gamestore.androidx-startup")
    }

    /** Splash with the consent given and the first entry done (it loads the config), then home. */
    fun home(): ActivityController<TabPageActivity> {
        ProtocolStore.acceptUserProtocol()
        FirstLaunchHelper.setFirstEnter(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash ad (on until the config has been stored once) counts down 5 s first.
        StartApp.settle(7000)
        val next = shadowOf(splash.get()).nextStartedActivity
        splash.pause().stop().destroy()
        return Robolectric.buildActivity(TabPageActivity::class.java, next).setup().also { StartApp.settle(1500) }
    }

    /** The Home key: the last activity stops; ProcessLifecycleOwner reports ON_PAUSE 700 ms later. */
    fun leave(activity: ActivityController<*>) {
        activity.pause().stop()
        StartApp.settle(1500)
    }

    /** Back to the app from the launcher. */
    fun enter(activity: ActivityController<*>) {
        activity.restart().resume()
        StartApp.settle(500)
    }

    fun pushRequests() = StubServer.get().requests().filter { it.host() == "push.service.example" }

    fun manager(): ShadowNotificationManager = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    )

    fun notifications(): List<Notification> = manager().allNotifications

    fun title(notification: Notification) = notification.extras.getString(Notification.EXTRA_TITLE)
}
