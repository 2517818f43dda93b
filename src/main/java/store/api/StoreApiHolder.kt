/*
 * Lazily builds one Retrofit service for the store catalog through the provider's plain
 * createService, unlike the retry variant used for reports. The volatile field is read once
 * without the lock and again inside synchronized, so concurrent first callers create a single
 * instance. Every endpoint is a form-encoded POST: the caller's map is sent as form fields, and
 * the reply is parsed into a feed or category model and emitted through an Observable. Apps and
 * games have parallel endpoints for tab lists, categories, featured and other items; a generic
 * list, recommendations and download-page recommendations share the same calling pattern.
 */
package store.api

import app.feed.model.AppCardList
import app.feed.model.CategoryResponse
import app.feed.model.FeedPage
import app.feed.model.TabListResponse
import app.feed.model.ThemedFeedPage
import app.net.RetrofitProvider
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object StoreApiHolder {

    @Volatile
    private var service: StoreService? = null

    val instance: StoreService
        get() = service ?: synchronized(this) {
            service ?: RetrofitProvider.instance.createService(StoreService::class.java).also {
                service = it
            }
        }

    interface StoreService {
        @FormUrlEncoded
        @POST("https://store.appcatalog.example/index/appsList")
        fun getAppsList(@FieldMap fields: Map<String, String>): Observable<TabListResponse>

        @FormUrlEncoded
        @POST("https://store.appcatalog.example/apps/category")
        fun getAppCategories(@FieldMap fields: Map<String, String>): Observable<CategoryResponse>

        @FormUrlEncoded
        @POST("https://store.appcatalog.example/apps/featured")
        fun getFeaturedApps(@FieldMap fields: Map<String, String>): Observable<FeedPage>

        @FormUrlEncoded
        @POST("https://store.appcatalog.example/apps/others")
        fun getOtherApps(@FieldMap fields: Map<String, String>): Observable<ThemedFeedPage>

        @FormUrlEncoded
        @POST("https://store.appcatalog.example/index/gamesList")
        fun getGamesList(@FieldMap fields: Map<String, String>): Observable<TabListResponse>

        @FormUrlEncoded
        @POST("https://store.appcatalog.example/games/category")
        fun getGameCategories(@FieldMap fields: Map<String, String>): Observable<CategoryResponse>

        @FormUrlEncoded
        @POST("https://store.appcatalog.example/games/featured")
        fun getFeaturedGames(@FieldMap fields: Map<String, String>): Observable<FeedPage>

        @FormUrlEncoded
        @POST("https://store.appcatalog.example/games/others")
        fun getOtherGames(@FieldMap fields: Map<String, String>): Observable<ThemedFeedPage>

        @FormUrlEncoded
        @POST("https://store.appcatalog.example/list")
        fun getList(@FieldMap fields: Map<String, String>): Observable<ThemedFeedPage>

        @FormUrlEncoded
        @POST("https://store.appcatalog.example/index/recommend")
        fun getRecommendApps(@FieldMap fields: Map<String, String>): Observable<FeedPage>

        @FormUrlEncoded
        @POST("https://store.appcatalog.example/download-page-recommend")
        fun getDownloadPageRecommend(@FieldMap fields: Map<String, String>): Observable<AppCardList>
    }
}
