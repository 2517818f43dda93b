/*
 * Fetches a configuration JSON from the server with a Retrofit POST, hands it to ConfigManager to
 * be stored, and reports success or failure to the optional caller callback. start() clears the
 * loaded flag and calls fetch(). The request runs on the IO scheduler and is delivered on the main
 * thread to ConfigObserver, which applies the JSON and then reports to innerCallback.
 * innerCallback reissues the request after a failure while retries remain; only the final outcome
 * sets loaded and is forwarded. notifyEnabled is read when that outcome arrives, so
 * setNotifyEnabled can silence a run that is already under way.
 */
package app.config

import android.annotation.SuppressLint
import app.net.CallbackObserver
import app.net.RetrofitProvider
import app.http.exception.BaseHttpException
import app.http.exception.ExceptionType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.http.POST

class ConfigLoader(private val callback: Callback?) {

    interface Callback {
        fun onResult(success: Boolean)
    }
    
    /**
     * Starts at 2 and is only ever decremented, so at most two retries happen over this loader's
     * lifetime, across all calls to start.
     */
    private var retryCount = 2
    private var notifyEnabled = true
    // Becomes true once the request has finished, after any retries
    private var loaded = false

    fun isLoaded(): Boolean = loaded

    fun start(notify: Boolean) {
        // isLoaded returns false from here until this run reports a result.
        loaded = false
        notifyEnabled = notify
        fetch()
    }

    private fun fetch() {
        reset()
        requestConfig(innerCallback)
    }

    fun setNotifyEnabled(enabled: Boolean) {
        this.notifyEnabled = enabled
    }

    /**
     * Receives each attempt's outcome. Example: three failures in a row take retryCount from 2 to
     * 1 to 0, and the third failure is the one reported as false.
     */
    private val innerCallback = object : Callback {
        override fun onResult(success: Boolean) {
            // Retry a failed request while attempts remain
            if (!success && retryCount > 0) {
                retryCount--
                fetch()
                return
            }
            
            loaded = true
            if (notifyEnabled) {
                callback?.onResult(success)
            }
        }
    }

    companion object {
        private fun applyConfig(json: JSONObject?) {
            ConfigManager.applyConfig(json)
        }

        private fun reset() {}

        /**
         * The Disposable returned by subscribe is dropped, which is why the CheckResult lint
         * warning is suppressed.
         */
        @SuppressLint("CheckResult")
        private fun requestConfig(callback: Callback?) {
            val observer = ConfigObserver(callback)
            val api = RetrofitProvider.createQuickService(ConfigApi::class.java)
            api.fetchConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

        private class ConfigObserver(
            private val callback: Callback?
        ) : CallbackObserver<JSONObject>() {
            /**
             * The config is stored before success is reported, so the settings are already updated
             * when the caller is notified.
             */
            override fun onNext(value: JSONObject) {
                applyConfig(value)
                callback?.onResult(true)
            }

            override fun onApiError(e: BaseHttpException, type: ExceptionType) {
                reset()
                callback?.onResult(false)
            }
        }
    }

    interface ConfigApi {
        @POST("https://config.service.example/config")
        fun fetchConfig(): Observable<JSONObject>
    }
}
