/*
 * Posts local notifications for push items and does a few notification-tray chores. showPushList
 * gives each item a fresh id from generateLocalNotificationId. showNotification then builds it
 * through LocalNotificationFactory, and postNotification creates the channel if needed before
 * notifying under that id. The id counter lives in AppSettings, so ids keep increasing across
 * launches. Most calls catch and drop any failure.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Notification
import android.content.Context
import android.graphics.Color
import android.os.Build
import app.config2.LibConfig
import app.notification.push.PushList
import e.m.a.b.log.Logger
import e.m.a.b.storage.AppSettings

object NotificationHelper {

    val instance: NotificationHelper get() = this

    fun cancelNotification(id: Int) {
        val application = LibConfig.application
        try {
            val notificationManager =
                application?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.cancel(id)
        } catch (e: Throwable) {
        }
    }

    @SuppressLint("WrongConstant")
    fun collapseStatusBar() {
        try {
            // Reaches the status bar service through reflection; any throw is printed only in
            // debug mode.
            val service = LibConfig.context.getSystemService("statusbar")
            val clazz = service.javaClass
            val collapse = clazz.getMethod("collapsePanels")
            collapse.isAccessible = true
            collapse.invoke(service)
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

    fun generateLocalNotificationId(): Int {
        var newId = AppSettings.getInt("sp_assistant_local_notification_id_key", 0)
        newId = newId + 1
        // 20211028 is never handed out
        if (newId == 20211028) {
            newId = newId + 1
        }
        // Wraps before the id grows past 1073741822: a stored 1073741822 becomes 1073741823 and is
        // reset to 0. The 20211028 skip is checked first.
        if (newId >= 1073741823) {
            newId = 0
        }
        AppSettings.putInt("sp_assistant_local_notification_id_key", newId)
        val msg = "generateLocalNotificationId-->$newId"
        Logger.errorWithTag("NotificationHelper", msg)
        return newId
    }

    fun createChannel(
        manager: NotificationManager?,
        channelId: String?,
        channelName: String?
    ) {
        if (manager == null|| channelId == null || channelId.isEmpty() || channelName == null || channelName.isEmpty()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An existing channel is left as it is, so these low-importance, red-light settings
            // apply only when the channel is first made.
            if (manager.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
                channel.enableLights(true)
                channel.lightColor = Color.RED
                channel.setShowBadge(true)
                manager.createNotificationChannel(channel)
            }
        }
    }

    fun showPushList(context: Context?, pushList: PushList?) {
        if (context == null) {
            return
        }
        val list = pushList?.getPushList()
        if (null == list || list.isEmpty()) {
            return
        }
        for (item in list) {
            // Each item gets a new id before it is shown, so items in one list don't replace each
            // other in the tray. All of them are shown with push type 20215.
            item.notificationId = generateLocalNotificationId()
            showNotification(context, item, 20215)
        }
    }

    fun showNotification(context: Context?, item: PushList.PushItem?, pushType: Int) {
        if (context == null || item == null) {
            return
        }
        try {
            val builder = LocalNotificationFactory()
            val notification = builder.buildNotification(item, pushType)
            postNotification(context, notification, item.notificationId)
        } catch (e: Throwable) {
        }
    }

    fun postNotification(context: Context?, notification: Notification?, id: Int) {
        if (context == null || notification == null) {
            return
        }
        try {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (manager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel id is taken from the built notification, so it matches whatever
                    // channel the factory used.
                    createChannel(manager, notification.channelId, "示例应用通知")
                }
                manager.notify(id, notification)
            }
        } catch (e: Throwable) {
        }
    }
}
