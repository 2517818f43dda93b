/*
 * Estimates the server clock from the last server time saved in AppSettings, plus the local time
 * elapsed since it was saved, and refreshes that pair in the background. A saved pair is used for
 * ten minutes and triggers a refresh after five; without a usable pair the local clock is returned
 * while a refresh starts. requestServerTime allows one request at a time, at most one start per
 * five seconds, and none before the user protocol is accepted. ServerTimeCallback stores the reply
 * and clears the in-flight flag.
 */
package app.time

import app.http.exception.BaseHttpException
import app.http.exception.ExceptionType
import app.net.CallbackObserver
import e.m.a.b.protocol.ProtocolStore
import e.m.a.b.storage.AppSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import kotlin.math.abs

object ServerTimeManager {

    @Volatile
    private var syncing:Boolean = false
    private var lastSyncTime:Long = 0L

    fun getServerTime(request: Request?): Long {
        // Requests to the time endpoint itself use the local clock and never start a sync.
        if(isTimeRequest(request))
            return System.currentTimeMillis()
        val appSettings = AppSettings
        val savedServerTime = appSettings.getLong("common_server_time_saved_in_local_key", 0L)
        val lastSuccessTime = appSettings.getLong("common_last_get_server_time_success_key", 0L)
        var currentTime = System.currentTimeMillis()

        //本地存储的服务器时间合法
        if (isCacheValid(savedServerTime, lastSuccessTime)) {
            //如果超过N分钟没有请求成功
            if(isCacheStale(savedServerTime, lastSuccessTime)){
                requestServerTime()
            }
            // For example, a server time of 1,000,000 ms saved at local 900,000, with now at
            // 960,000, gives 1,060,000.
            currentTime = savedServerTime + (currentTime - lastSuccessTime)
        }
        else{
            requestServerTime()
        }
        return currentTime
    }

    // 检查缓存时间是否有效
    fun isCacheValid(savedServerTime: Long, lastSuccessTime: Long): Boolean {
        if(savedServerTime <= 0 || lastSuccessTime<=0)
            return false
        val dt = System.currentTimeMillis() - lastSuccessTime
        // A negative gap means the local clock moved back since the save, which also makes the
        // cache invalid.
        return dt >= 0 && dt < (10 * 60 * 1000)
    }

    fun isCacheStale(savedServerTime: Long, lastSuccessTime:Long):Boolean{
        if(savedServerTime <= 0 || lastSuccessTime<=0)
            return true
        val dt = System.currentTimeMillis() - lastSuccessTime
        return !(dt >= 0 && dt < (5 * 60 * 1000))
    }

    fun isTimeRequest(request: Request?):Boolean{
       return request?.url?.toString()?.run {
            !isEmpty() && this == "https://api.example/time"
        } ?: false
    }

    fun isRecentlySynced():Boolean{
        // Because of abs, this also throttles after the clock is set back; while lastSyncTime is
        // still 0, it is false.
        return abs(System.currentTimeMillis()- lastSyncTime)<1000 * 5
    }

    @Synchronized
    fun requestServerTime() {
        if (!ProtocolStore.isUserProtocolAccepted() || syncing || isRecentlySynced())
            return
        syncing = true
        lastSyncTime = System.currentTimeMillis()
        try {
            val callback = ServerTimeCallback()
            val service = TimeService.instance.getService()

            service.getServerTime(hashMapOf())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }
        catch (e:Throwable){
            // If subscribing throws, the flag is reset so that a later call can retry.
            syncing = false
        }
    }

    private fun saveServerTime(response: ServerTimeResponse?){
        if(response == null || response.serverTime<=0)
            return
        with(AppSettings){
            putLong("common_server_time_saved_in_local_key",response.getServerTimeMillis())
            putLong("common_last_get_server_time_success_key",System.currentTimeMillis())
        }
    }

    class ServerTimeCallback : CallbackObserver<ServerTimeResponse>() {
        override fun onNext(response: ServerTimeResponse) {
            ServerTimeManager.syncing = false
            ServerTimeManager.saveServerTime(response)
        }

        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            ServerTimeManager.syncing = false
            // saveServerTime ignores a null response, so a failure keeps the old saved pair.
            ServerTimeManager.saveServerTime(null)
        }
    }
}
