/*
 * Fetches app detail data and keeps an in-memory cache of AppInfo per feature. requestDetail
 * builds form fields with buildParams, which copies tracking values from the AppInfo cached under
 * the same feature. It posts them through DetailApi on an IO thread and delivers the result on the
 * main thread to a DetailObserver wrapping the caller's callback. Unless cacheDetail ran first for
 * that feature, the request carries empty strings and "0" defaults.
 */
package app.detail.request

import androidx.collection.ArrayMap
import app.feed.model.AppDetailInfo
import app.feed.model.AppInfo
import app.installed.InstalledAppManager
import app.net.RetrofitProvider
import app.report.data.ReportBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object DetailRepository {
    var pendingImageUrls: List<String>? = null
    /**
     * Keyed by feature string; a second cacheDetail with the same feature replaces the earlier
     * AppInfo.
     */
    var detailCache: MutableMap<String, AppInfo> = ArrayMap()
    fun buildParams(
        feature: String,
        interfaceName: String?,
        isCard: Boolean
    ): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["feature"] = feature
        val cached = getCachedDetail(feature)
        params["recommendId"] = cached?.recommendId ?: ""
        params["channelId"] = cached?.channelId ?: ""
        params["dataAnalysisId"] = cached?.dataAnalysisId ?: ""
        // Numeric fields fall back to the string "0" and text fields to the empty string.
        params["source"] = cached?.source?.toString() ?: "0"
        params["apkId"] = cached?.apkId?.toString() ?: "0"
        params["versionCode"] = cached?.appVersionCode?.toString() ?: "0"
        // isCard picks which ReportBuilder naming rule turns interfaceName into lastInterfaceName;
        // a null interfaceName is passed in as the empty string.
        val cardLastName = if (isCard) {
            ReportBuilder.featureCardLastName(interfaceName ?: "")
        } else {
            ReportBuilder.getCardLastInterfaceName(interfaceName ?: "")
        }
        params["lastInterfaceName"] = cardLastName
        params["installed_apps"] = InstalledAppManager.getPackageNames() ?: ""
        return params
    }

    fun requestDetail(feature: String?, interfaceName: String?, isCard: Boolean, callback: DetailCallback?) {
        // A null or empty feature returns before any request, so the callback gets neither
        // onSuccess nor onError.
        if (feature == null || feature.isEmpty()) return
        val observer = DetailObserver(callback)
        RetrofitProvider.instance
                .createService(DetailApi::class.java)
                .fetchDetail(buildParams(feature, interfaceName, isCard))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun cacheDetail(feature: String?, info: AppInfo?) {
        // Null or empty keys and null info are ignored, so the cache never holds them.
        if (feature != null && feature.isNotEmpty() && info != null) {
            detailCache[feature] = info
        }
    }

    fun getCachedDetail(feature: String?): AppInfo? {
        if (feature == null || feature.isEmpty()) return null
        return detailCache[feature]
    }

    interface DetailCallback {
        fun onSuccess(response: AppDetailInfo?)
        fun onError(code: Int, msg: String?)
    }
    interface DetailApi {
        @FormUrlEncoded
        @POST("https://api.catalog.example/detail")
        fun fetchDetail(@FieldMap params: Map<String, String>): Observable<AppDetailInfo>
    }
}
