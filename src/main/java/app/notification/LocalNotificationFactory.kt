/*
 * Turns one push item into a local notification whose tap sends a broadcast to
 * NotificationReceiver. buildNotification fills a builder on a fixed channel id with the item's
 * title and text. It then attaches the PendingIntent from createClickIntent, which carries the
 * item as JSON plus a click id and the item's notification id.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.config2.LibConfig
import app.http.gson.GsonHolder
import app.notification.push.PushList
import com.changliu8.gamestore.R
import com.callerix.phone.assistant.module.notification.receiver.NotificationReceiver

class LocalNotificationFactory {

    fun buildNotification(
        item: PushList.PushItem?,
        pushType: Int
    ): Notification? {
        if (item == null) {
            return null
        }
        // A null item, a missing application or any throw while building all give null, so callers
        // must handle no notification.
        val app = LibConfig.application ?: return null
        try {
            val title = item.pushTitle
            val desc = item.pushContent
            val builder = NotificationCompat.Builder(app, "chanliu_local_channel")
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            builder.setShowWhen(false)
            builder.setWhen(System.currentTimeMillis())
            builder.setSmallIcon(R.mipmap.icon_notification_logo)
            // A blank title or text is left unset rather than set to an empty string.
            if (title != null && title.isNotEmpty()) {
                builder.setContentTitle(title)
            }
            if (desc != null && desc.isNotEmpty()) {
                builder.setContentText(desc)
            }
            val contentIntent = createClickIntent(app, item, pushType)
            builder.setContentIntent(contentIntent)
            return builder.build()
        } catch (e: Throwable) {
        }
        return null
    }

    fun createClickIntent(
        context: Context,
        item: PushList.PushItem,
        pushType: Int
    ): PendingIntent {
        val customNotifyId = item.notificationId
        val intent = Intent(context, NotificationReceiver::class.java)
        intent.action = "action_custom_notification_click"
        // the request code is the notification id offset by the push type
        var clickId = 0
        // Any other push type leaves clickId at 0, so all such items share one request code, and
        // FLAG_UPDATE_CURRENT makes each newer intent overwrite the extras of the older one. For
        // example, id 7 with type 20215 gives 20222.
        when (pushType) {
            20215 -> clickId = customNotifyId + 20215
            20216 -> clickId =
                customNotifyId + 20216
        }
        intent.putExtra("notification_click_id", clickId)
        intent.putExtra("notification_custom_id", customNotifyId)
        intent.putExtra(
            "local_notification_extra_params",
            GsonHolder.gson.toJson(item)
        )
        return PendingIntent.getBroadcast(
            context,
            clickId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
