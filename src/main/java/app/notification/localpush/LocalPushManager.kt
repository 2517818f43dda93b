/*
 * Fetches server-chosen local pushes and shows them, at most once per configured interval.
 * requestLocalPush checks protocol acceptance and the time since the last shown batch, then posts
 * the installed package names. PushSubscriber shows the returned list on the main thread and
 * records the show time that gates the next request.
 */
package app.notification.localpush

import android.content.Intent
import app.config.ConfigManager
import app.config2.LibConfig
import app.http.exception.BaseHttpException
import app.http.exception.ExceptionType
import app.installed.InstalledAppManager
import app.net.CallbackObserver
import app.net.RetrofitProvider
import app.notification.NotificationHelper
import app.notification.push.PushList
import com.callerix.phone.assistant.module.notification.receiver.NotificationReceiver
import e.m.a.b.log.Logger
import e.m.a.b.protocol.ProtocolStore
import e.m.a.b.storage.AppSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.LinkedHashMap
import kotlin.math.abs

object LocalPushManager{

    val lastPushShowTime: Long
        get() = AppSettings.getLong("sp_last_local_push_show_time_key", 0L)

    fun requestLocalPush() {
        if (!ProtocolStore.isUserProtocolAccepted()) {
            return
        }
        val lastTime = lastPushShowTime
        val localPushInterval = ConfigManager.getLocalPushInterval() * 1000L
        // The interval is configured in seconds. abs also blocks a request when the clock has
        // moved backwards within the window. With a 3600 s interval and the last show 30 minutes
        // ago, the request is skipped.
        if (abs(System.currentTimeMillis() - lastTime) <= localPushInterval) return
        val subscriber = PushSubscriber()
        val params = LinkedHashMap<String, String>()
        val installList = InstalledAppManager.getPackageNames()
        // A null package list is sent as an empty string, not left out.
        val installdApps = installList ?: ""
        params["installed_apps"] = installdApps
        val observable = RetrofitProvider.createService(PushApi::class.java).postLocalPush(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(subscriber)
    }

    fun saveLastPushShowTime() {
        AppSettings.putLong("sp_last_local_push_show_time_key", System.currentTimeMillis())
    }

    fun sendBackgroundBroadcast() {
        val intent = Intent(LibConfig.application, NotificationReceiver::class.java)
        intent.action = "action_contact_notification_when_background"
        LibConfig.application!!.sendBroadcast(intent)
    }

    class PushSubscriber : CallbackObserver<PushList>() {
        /**
         * Failures are only logged and the show time is not saved, so the next call may request
         * again at once.
         */
        override fun onApiError(exception: BaseHttpException, type: ExceptionType) {
            val code = exception.code
            val msg = "onLocalPushFailed-->code:$code,msg:${exception.msg}"
            Logger.errorWithTag("PushManager", msg)
        }

        public override fun onNext(pushList: PushList) {
            NotificationHelper.showPushList(LibConfig.context, pushList)
            // Saved even when the list was null or empty, so an empty reply still starts a new
            // interval.
            saveLastPushShowTime()
        }
    }

    interface PushApi {
        @POST("https://push.service.example/localpush")
        @FormUrlEncoded
        fun postLocalPush(@FieldMap params: Map<String, String>): Observable<PushList>
    }
}
