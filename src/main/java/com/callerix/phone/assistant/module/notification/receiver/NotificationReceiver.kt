/*
 * Routes notification clicks and a background broadcast to screens. onReceive dispatches on the
 * intent action. Resident clicks open a tab chosen by the click id extra. Custom clicks parse a
 * JSON push item from the extras and jump according to its jump type. The background action asks
 * the local push manager for a push. Both click paths collapse the status bar first, and the jump
 * paths cancel the notification before opening anything. The companion constants form one id
 * range, starting at the resident id, that both click handlers compare against.
 */
package com.callerix.phone.assistant.module.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.NotificationHelper
import app.notification.localpush.LocalPushManager
import app.notification.push.PushList.PushItem
import app.util.ui.IntentUtils.openUrl
import app.http.gson.GsonHolder.gson
import com.google.gson.reflect.TypeToken
import com.callerix.phone.assistant.module.webview.WebViewActivity
import com.callerix.phone.assistant.uipages.TabPageActivity

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }
        val action = intent?.action
        // A null or empty action, or one that matches none of the three strings, is ignored.
        if (!action.isNullOrEmpty()) {
            when (action) {
                "action_resident_notification_click" -> {
                    handleResidentClick(context, intent)
                }
                "action_custom_notification_click" -> {
                    handleCustomClick(context, intent)
                }
                "action_contact_notification_when_background" -> {
                    LocalPushManager.requestLocalPush()
                }
            }
        }
    }

    private fun handleResidentClick(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        NotificationHelper.instance.collapseStatusBar()
        // 按点击项打开对应标签页
        val clickId = intent.getIntExtra("notification_click_id", NOTIFICATION_RESIDENT_ID)
        // Example: click id 20211 opens tab 2 and 20214 opens tab 5; a missing extra falls back to
        // the resident id 20210 and so opens tab 1.
        when (clickId) {
            NOTIFICATION_MAIN -> {
                TabPageActivity.startActivity(context, 2)
            }
            NOTIFICATION_APP -> {
                TabPageActivity.startActivity(context, 3)
            }
            NOTIFICATION_GAME -> {
                TabPageActivity.startActivity(context, 4)
            }
            NOTIFICATION_TOOLS -> {
                TabPageActivity.startActivity(context, 5)
            }
            else -> {
                TabPageActivity.startActivity(context, 1)
            }
        }
    }

    private class ParamsTypeToken : TypeToken<PushItem>()

    /**
     * Any exception from Gson is swallowed and turned into null, so a malformed extra behaves like
     * a missing one.
     */
    private fun parseExtraParams(jsonString: String?): PushItem? {
        return try {
            val type = ParamsTypeToken().getType()
            gson.fromJson<PushItem>(jsonString, type)
        } catch (e: Throwable) {
            null
        }
    }

    private fun handleCustomClick(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        NotificationHelper.instance.collapseStatusBar()
        val jsonString = intent.getStringExtra("local_notification_extra_params")
        val pushItem = parseExtraParams(jsonString)
        // Without a parsed item the id defaults to 1 and the jump type is null, so handleJump
        // opens nothing and cancels nothing.
        handleJump(
            context,
            pushItem?.notificationId ?: 1,
            pushItem?.jumpType,
            pushItem?.pushUrl,
            pushItem?.appPackageName,
            intent
        )
    }

    /**
     * 各种跳转
     */
    private fun handleJump(
        context: Context?,
        id: Int,
        jumpType: String?,
        jumpUrl: String?,
        pkgName: String?,
        intent: Intent?
    ) {
        // Any other jump type, including null, falls through without cancelling the notification.
        when (jumpType) {
            "native" -> {
                NotificationHelper.instance.cancelNotification(id)
                openTabForClick(context, id, pkgName, intent)
            }
            "web" -> {
                NotificationHelper.instance.cancelNotification(id)
                WebViewActivity.startActivity(context, jumpUrl)
            }
            "deeplink" -> {
                NotificationHelper.instance.cancelNotification(id)
                openUrl(context, jumpUrl)
            }
        }
    }

    private fun openTabForClick(
        context: Context?, id: Int, pkgName: String?, intent: Intent?
    ) {
        val clickId = intent?.getIntExtra("notification_click_id", NOTIFICATION_RESIDENT_ID) ?: NOTIFICATION_RESIDENT_ID
        var appId = NOTIFICATION_MORE_DEFAULT_ID
        var gameId = NOTIFICATION_MORE_APP_ID

        // 点击ID按通知ID偏移
        if (id > 0) {
            appId += id
            gameId += id
        }
        if (clickId == appId) {
            TabPageActivity.startActivity(
                context, 6, pkgName
            )
        } else if (clickId == gameId) {
            TabPageActivity.startActivity(context, 7)
        } else {
            TabPageActivity.startActivity(context, 1)
        }
    }

    companion object {
        /**
         * Ids run consecutively from 20210 to 20216; the more-app id is the more-default id plus
         * one.
         */
        const val NOTIFICATION_RESIDENT_ID = 20210

        const val NOTIFICATION_MAIN = NOTIFICATION_RESIDENT_ID + 1

        const val NOTIFICATION_APP = NOTIFICATION_RESIDENT_ID + 2

        const val NOTIFICATION_GAME = NOTIFICATION_RESIDENT_ID + 3

        const val NOTIFICATION_TOOLS = NOTIFICATION_RESIDENT_ID + 4

        const val NOTIFICATION_MORE_DEFAULT_ID = NOTIFICATION_RESIDENT_ID + 5

        const val NOTIFICATION_MORE_APP_ID = NOTIFICATION_MORE_DEFAULT_ID + 1
    }
}
