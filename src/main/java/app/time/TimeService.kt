/*
 * Retrofit interface that posts a form with the given fields to the absolute time endpoint.
 * Provider creates the service once through RetrofitProvider, using double-checked locking on a
 * volatile field. The companion instance lets callers write TimeService.instance.getService().
 */
package app.time

import app.net.RetrofitProvider
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TimeService {

    @POST("https://api.example/time")
    @FormUrlEncoded
    fun getServerTime(@FieldMap params: Map<String, String>): Observable<ServerTimeResponse>

    class Provider {
        companion object {
            val instance = Provider()
        }

        @Volatile
        private var service: TimeService? = null

        fun getService():TimeService{
            if(service == null){
                synchronized(this){
                    if(service==null)
                        service = RetrofitProvider.instance.createService(TimeService::class.java)
                }
            }
            return service!!
        }
    }

    companion object {
        val instance = TimeService.Provider.instance
    }
}
