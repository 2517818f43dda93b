/*
 * Calls two upgrade endpoints through a Retrofit service that is created once, and passes each
 * response to a callback. Each request subscribes on the IO scheduler and delivers on the Android
 * main thread, so callbacks run on the UI thread. Errors thrown before subscription are caught and
 * reported through the same onError. checkForUpdate sends the days since first start as a form
 * field, while requestUpgradeList posts a body that the caller builds.
 */
package app.upgrade.network

import app.http.exception.BaseHttpException
import app.http.exception.ExceptionType
import app.init.FirstStartTracker
import app.net.CallbackObserver
import app.net.RetrofitProvider
import app.update.model.RemoteApkInfo
import app.update.model.UpdateAppList
import app.upgrade.model.UpgradeInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object UpgradeRepository {

    interface UpgradeService {
        @FormUrlEncoded
        @POST("https://upgrade.vendor.example/check")
        fun checkUpgrade(@FieldMap params: Map<String, String>): Observable<UpgradeInfo>

        @POST("https://store.vendor.example/upgrade/check")
        fun fetchUpgradeList(@Body body: RequestBody): Observable<UpdateAppList>
    }

    @Volatile
    private var service: UpgradeService? = null

    // Lazily creates the service once (double-checked locking).
    fun getService(): UpgradeService {
        // Reading the field once into a local keeps the fast path to a single volatile read; the
        // second read inside synchronized picks up a service that another thread created in the
        // meantime.
        var local = service
        if (local == null) {
            synchronized(this) {
                local = service
                if (local == null) {
                    local = RetrofitProvider.instance.createService(UpgradeService::class.java)
                    service = local
                }
            }
        }
        return local!!
    }

    fun buildParams(): Map<String, String> {
        // Example: a user whose first start was 3 days ago sends as_new_user_date=3.
        val daysSinceFirstStart = FirstStartTracker.getDaysSinceFirstStart()
        return mapOf("as_new_user_date" to daysSinceFirstStart.toString())
    }

    fun checkForUpdate(callback: CheckCallback?) {
        try {
            val observer = CheckObserver(callback)
            getService().checkUpgrade(buildParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } catch (e: Throwable) {
            // Only failures during setup and subscription land here; errors from the network call
            // itself go to CheckObserver instead.
            callback?.onError(e.message)
        }
    }

    fun requestUpgradeList(requestBody: RequestBody, callback: ListCallback?) {
        try {
            val observer = ListObserver(callback)
            getService().fetchUpgradeList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } catch (e: Throwable) {
            callback?.onError(e.message)
        }
    }

    private class CheckObserver(private val callback: CheckCallback?) : CallbackObserver<UpgradeInfo>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            callback?.onError(e.msg)
        }

        override fun onNext(data: UpgradeInfo) {
            callback?.onSuccess(data)
        }
    }

    private class ListObserver(private val callback: ListCallback?) : CallbackObserver<UpdateAppList>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            callback?.onError(e.msg)
        }

        override fun onNext(data: UpdateAppList) {
            val list = data.updateAppList
            // A null or empty list is reported as an error with the message "empty list", so
            // onSuccess always receives at least one item.
            if (list.isNullOrEmpty()) {
                callback?.onError("empty list")
            } else {
                callback?.onSuccess(list)
            }
        }
    }

    interface CheckCallback {
        fun onSuccess(upgradeInfo: UpgradeInfo)

        fun onError(message: String?)
    }

    interface ListCallback {
        fun onSuccess(updateAppList: MutableList<RemoteApkInfo>)

        fun onError(message: String?)
    }
}
