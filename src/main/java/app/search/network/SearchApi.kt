/*
 * Retrofit service for the search recommendations and the search requests; each call posts the
 * given map as form fields and emits the parsed response body.
 */
package app.search.network

import app.net.RetrofitProvider
import app.search.model.HotSearchEntity
import app.search.model.SearchResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 搜索接口; paths are relative to the base URL, fields are sent form-encoded.
 */
interface SearchApi {

    @FormUrlEncoded
    @POST("search/recommend")
    fun recommend(@FieldMap params: Map<String, String>): Observable<HotSearchEntity>

    @FormUrlEncoded
    @POST("search/search")
    fun search(@FieldMap params: Map<String, String>): Observable<SearchResponse>

    /**
     * Lazily created service shared by every caller.
     */
    object Holder {
        @Volatile
        private var service: SearchApi? = null

        // Double-checked locking: the volatile read skips the lock once the service is set, and
        // the second check inside the lock stops two threads from both creating the service.
        fun get(): SearchApi = service ?: synchronized(this) {
            service ?: RetrofitProvider.instance.createService(SearchApi::class.java).also {
                service = it
            }
        }
    }

    companion object {
        /**
         * Lets callers write SearchApi.holder.get().
         */
        val holder: Holder
            get() = Holder
    }
}
