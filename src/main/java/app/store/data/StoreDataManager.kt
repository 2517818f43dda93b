/*
 * Wraps the store's tab, category, feed and recommendation endpoints, plus its click, download and
 * install reporting, in one stateless singleton. Each request method builds an ordered string map
 * that always carries the installed package list. It asks StoreApiHolder for the matching stream,
 * runs it on the RxJava io scheduler, and delivers the result on the Android main thread to a
 * fresh private observer. Those observers only forward: a response goes to Callback.onSuccess, an
 * API error's message goes to Callback.onError, and a null callback silently drops both. Report
 * methods use the same threading but post a body built by ReportBuilder to ReportApiHolder, and
 * their observers only log the outcome, so callers get nothing back.
 */
package app.store.data

import android.util.Log
import app.net.CallbackObserver
import app.http.exception.BaseHttpException
import app.http.exception.ExceptionType
import store.api.ReportApiHolder
import store.api.StoreApiHolder
import app.feed.model.AppCardList
import app.feed.model.AppInfo
import app.feed.model.CategoryResponse
import app.feed.model.FeedPage
import app.feed.model.TabListResponse
import app.feed.model.ThemedFeedPage
import app.installed.InstalledAppManager
import app.report.data.ReportBuilder
import app.report.data.ReportInfo
import app.report.data.ReportStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap

/**
 * 应用商店数据管理器
 */
object StoreDataManager {

    /**
     * 请求结果回调
     */
    interface Callback<T> {
        /**
         * 请求成功时
         */
        fun onSuccess(data: T)

        /**
         * 当数据发生异常时
         */
        fun onError(message: String?)
    }

    /**
     * Sends only the installed package list. On the main thread, GameCategoriesObserver hands the
     * returned CategoryResponse to the callback, or the error message to onError.
     */
    fun requestGameCategories(callback: Callback<CategoryResponse>?) {
        val observer = GameCategoriesObserver(callback)
        val params = LinkedHashMap<String, String>()
        val packageNames = InstalledAppManager.packageNames
        // A null package list is sent as an empty string rather than leaving the key out, so every
        // params map built in this object carries installed_apps.
        params["installed_apps"] = packageNames ?: ""
        // subscribeOn puts the network call on the io scheduler, and observeOn moves delivery to
        // the main thread. Without observeOn, onSuccess and onError would run on an io thread
        // instead.
        StoreApiHolder.instance.getGameCategories(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Same shape as requestGamesTabs: only the endpoint (getAppsList) and the observer differ, and
     * both deliver a TabListResponse.
     */
    fun requestAppsTabs(callback: Callback<TabListResponse>?) {
        val observer = AppsTabsObserver(callback)
        val params = LinkedHashMap<String, String>()
        val packageNames = InstalledAppManager.packageNames
        params["installed_apps"] = packageNames ?: ""
        // The stream is subscribed and then left alone; nothing here keeps a handle to it, so the
        // observer alone decides what happens with the response.
        StoreApiHolder.instance.getAppsList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Mirrors requestAppsTabs but calls getGamesList, and its result goes through
     * GamesTabsObserver.
     */
    fun requestGamesTabs(callback: Callback<TabListResponse>?) {
        val observer = GamesTabsObserver(callback)
        val params = LinkedHashMap<String, String>()
        val packageNames = InstalledAppManager.packageNames
        params["installed_apps"] = packageNames ?: ""
        StoreApiHolder.instance.getGamesList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * A paged feed request: page and isRefresh are sent as their decimal text, for example page 2
     * and isRefresh 1 become "2" and "1".
     */
    fun requestRecommendApps(
        isRefresh: Int, currentList: List<Int>?, page: Int, callback: Callback<FeedPage>?
    ) {
        val observer = RecommendAppsObserver(callback)
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString()
        params["is_refresh"] = isRefresh.toString()
        // context_data uses List.toString, so listOf(3, 7) is sent as "[3, 7]", an empty list as
        // "[]", and a null list as "".
        params["context_data"] = currentList?.toString() ?: ""
        val packageNames = InstalledAppManager.packageNames
        params["installed_apps"] = packageNames ?: ""
        StoreApiHolder.instance.getRecommendApps(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the same parameter set as requestRecommendApps, but calls a different endpoint and uses a
     * different observer.
     */
    fun requestFeaturedApps(
        isRefresh: Int, currentList: List<Int>?, page: Int, callback: Callback<FeedPage>?
    ) {
        val observer = FeaturedAppsObserver(callback)
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString()
        params["is_refresh"] = isRefresh.toString()
        params["context_data"] = currentList?.toString() ?: ""
        val packageNames = InstalledAppManager.packageNames
        params["installed_apps"] = packageNames ?: ""
        StoreApiHolder.instance.getFeaturedApps(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Adds a feature field to the requestRecommendApps fields, and delivers a ThemedFeedPage
     * instead of a FeedPage.
     */
    fun requestOtherApps(
        isRefresh: Int, currentList: List<Int>?, page: Int, feature: String?, callback: Callback<ThemedFeedPage>?
    ) {
        val observer = OtherAppsObserver(callback)
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString()
        // Kotlin's toString on a null String? yields the text "null", so a missing feature is sent
        // as "null". context_data and installed_apps turn null into "" instead.
        params["feature"] = feature.toString()
        params["is_refresh"] = isRefresh.toString()
        params["context_data"] = currentList?.toString() ?: ""
        val packageNames = InstalledAppManager.packageNames
        params["installed_apps"] = packageNames ?: ""
        StoreApiHolder.instance.getOtherApps(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Unlike the other paged requests, no is_refresh field is sent. packageName defaults to "",
     * and an explicit null is also sent as "".
     */
    fun requestPackageList(page: Int,currentList: List<Int>?,feature: String?,
            callback: Callback<ThemedFeedPage>?,packageName: String? = ""
    ) {
        val observer = PackageFeatureObserver(callback)
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString()
        // As in requestOtherApps, a null feature is sent as "null", while the package field
        // below turns null into an empty string.
        params["feature"] = feature.toString()
        params["package"] = packageName ?: ""
        params["context_data"] = currentList?.toString() ?: ""
        val packageNames = InstalledAppManager.packageNames
        params["installed_apps"] = packageNames ?: ""
        // The result is delivered through PackageFeatureObserver, which forwards it like
        // OtherAppsObserver but is a separate instance per call.
        StoreApiHolder.instance.getList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends only the installed package list, and the callback receives an AppCardList.
     */
    fun requestDownloadPageRecommend(callback: Callback<AppCardList>?) {
        val observer = DownloadPageRecommendObserver(callback)
        val params = LinkedHashMap<String, String>()
        val packageNames = InstalledAppManager.packageNames
        params["installed_apps"] = packageNames ?: ""
        StoreApiHolder.instance.getDownloadPageRecommend(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Same fields and encoding as requestFeaturedApps. Here the list argument is named pages, and
     * it fills context_data exactly as currentList does there.
     */
    fun requestFeaturedGames(
        isRefresh: Int, pages: List<Int>?, page: Int, callback: Callback<FeedPage>?
    ) {
        val observer = FeaturedGamesObserver(callback)
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString()
        params["is_refresh"] = isRefresh.toString()
        params["context_data"] = pages?.toString() ?: ""
        // Reads the package list inline; the result is the same as the two-step form in the other
        // methods, with null sent as "".
        params["installed_apps"] = InstalledAppManager.packageNames ?: ""
        StoreApiHolder.instance.getFeaturedGames(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the same fields as requestOtherApps, but for games.
     */
    fun requestOtherGames(
        isRefresh: Int, pages: List<Int>?, page: Int, feature: String?,
        callback: Callback<ThemedFeedPage>?
    ) {
        val observer = OtherGamesObserver(callback)
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString()
        // As in requestOtherApps, a null feature reaches the server as the text "null".
        params["feature"] = feature.toString()
        params["is_refresh"] = isRefresh.toString()
        params["context_data"] = pages?.toString() ?: ""
        val packageNames = InstalledAppManager.packageNames
        params["installed_apps"] = packageNames ?: ""
        StoreApiHolder.instance.getOtherGames(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the installed package list and gives the app categories the server returns to the callback.
     */
    fun requestAppCategories(callback: Callback<CategoryResponse>?) {
        val observer = AppCategoriesObserver(callback)
        val params = LinkedHashMap<String, String>()
        params["installed_apps"] =
            InstalledAppManager.packageNames ?: ""
        // Delivery goes through AppCategoriesObserver. That observer is a separate class from
        // GameCategoriesObserver but behaves the same way.
        StoreApiHolder.instance.getAppCategories(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Each request creates a new observer that holds only its callback. The ExceptionType is
     * ignored, so every error kind reaches onError the same way, with just the exception's msg.
     */
    private class AppsTabsObserver(private val mCallback: Callback<TabListResponse>?) :
        CallbackObserver<TabListResponse>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            mCallback?.onError(e.msg)
        }

        override fun onNext(t: TabListResponse) {
            mCallback?.onSuccess(t)
        }
    }

    /**
     * Forwards the games tab list. It is identical in behaviour to AppsTabsObserver and kept as
     * its own type per endpoint.
     */
    private class GamesTabsObserver(private val mCallback: Callback<TabListResponse>?) :
        CallbackObserver<TabListResponse>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            mCallback?.onError(e.msg)
        }

        override fun onNext(t: TabListResponse) {
            mCallback?.onSuccess(t)
        }
    }

    /**
     * Serves requestRecommendApps. The FeedPage is handed over unchanged, with no filtering or
     * merging with earlier pages.
     */
    private class RecommendAppsObserver(private val mCallback: Callback<FeedPage>?) :
        CallbackObserver<FeedPage>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            mCallback?.onError(e.msg)
        }

        override fun onNext(t: FeedPage) {
            mCallback?.onSuccess(t)
        }
    }

    /**
     * Serves requestFeaturedApps, with the same forwarding as RecommendAppsObserver.
     */
    private class FeaturedAppsObserver(private val mCallback: Callback<FeedPage>?) :
        CallbackObserver<FeedPage>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            mCallback?.onError(e.msg)
        }

        override fun onNext(t: FeedPage) {
            mCallback?.onSuccess(t)
        }
    }

    /**
     * Serves requestGameCategories. A null callback means both the response and the error are
     * discarded without any log.
     */
    private class GameCategoriesObserver(private val mCallback: Callback<CategoryResponse>?) :
        CallbackObserver<CategoryResponse>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            mCallback?.onError(e.msg)
        }

        override fun onNext(t: CategoryResponse) {
            mCallback?.onSuccess(t)
        }
    }

    /**
     * Serves requestFeaturedGames and forwards the FeedPage as received.
     */
    private class FeaturedGamesObserver(private val mCallback: Callback<FeedPage>?) :
        CallbackObserver<FeedPage>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            mCallback?.onError(e.msg)
        }

        override fun onNext(t: FeedPage) {
            mCallback?.onSuccess(t)
        }
    }

    /**
     * Serves requestOtherApps; the ThemedFeedPage passes straight to onSuccess.
     */
    private class OtherAppsObserver(private val mCallback: Callback<ThemedFeedPage>?) : CallbackObserver<ThemedFeedPage>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            mCallback?.onError(e.msg)
        }

        override fun onNext(t: ThemedFeedPage) {
            mCallback?.onSuccess(t)
        }
    }

    /**
     * Serves requestPackageList, with the same forwarding as OtherAppsObserver.
     */
    private class PackageFeatureObserver(private val mCallback: Callback<ThemedFeedPage>?) : CallbackObserver<ThemedFeedPage>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            mCallback?.onError(e.msg)
        }

        override fun onNext(t: ThemedFeedPage) {
            mCallback?.onSuccess(t)
        }
    }

    /**
     * Serves requestDownloadPageRecommend, delivering the AppCardList unchanged.
     */
    private class DownloadPageRecommendObserver(private val mCallback: Callback<AppCardList>?) :
        CallbackObserver<AppCardList>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            mCallback?.onError(e.msg)
        }

        override fun onNext(t: AppCardList) {
            mCallback?.onSuccess(t)
        }
    }

    /**
     * Serves requestOtherGames and forwards the ThemedFeedPage as received.
     */
    private class OtherGamesObserver(private val mCallback: Callback<ThemedFeedPage>?) :
        CallbackObserver<ThemedFeedPage>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            mCallback?.onError(e.msg)
        }

        override fun onNext(t: ThemedFeedPage) {
            mCallback?.onSuccess(t)
        }
    }

    /**
     * Serves requestAppCategories, with the same forwarding as GameCategoriesObserver.
     */
    private class AppCategoriesObserver(private val mCallback: Callback<CategoryResponse>?) : CallbackObserver<CategoryResponse>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            mCallback?.onError(e.msg)
        }

        override fun onNext(t: CategoryResponse) {
            mCallback?.onSuccess(t)
        }
    }

    /**
     * The report observers take no callback. Each one only writes a Log.e line under the tag
     * StoreDataManager, for both success and failure, and only its label text tells the reports
     * apart.
     */
    private class ReportClickObserver : CallbackObserver<ReportStatus>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            Log.e("StoreDataManager", "reportClick onError:" + e.msg)
        }

        override fun onNext(t: ReportStatus) {
            // On success only the status field of ReportStatus is logged; the rest of the response
            // is not used.
            Log.e("StoreDataManager", "reportClick onNext:" + t.status)
        }
    }

    /**
     * Used by reportInstall. It logs with the label reportInstall so install reports can be told
     * apart from download reports.
     */
    private class ReportInstallObserver : CallbackObserver<ReportStatus>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            Log.e("StoreDataManager", "reportInstall onError:" + e.msg)
        }

        override fun onNext(t: ReportStatus) {
            Log.e("StoreDataManager", "reportInstall onNext:" + t.status)
        }
    }

    /**
     * Used by reportDownload, which posts to the same download endpoint as reportCardDownload.
     */
    private class ReportDownloadObserver : CallbackObserver<ReportStatus>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            Log.e("StoreDataManager", "reportDownload onError:" + e.msg)
        }

        override fun onNext(t: ReportStatus) {
            Log.e("StoreDataManager", "reportDownload onNext:" + t.status)
        }
    }

    /**
     * Used by reportCardClick. Card clicks go to the same reportClick endpoint as plain clicks, so
     * this label is the only difference in the log.
     */
    private class ReportCardClickObserver : CallbackObserver<ReportStatus>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            Log.e("StoreDataManager", "reportCardClick onError:" + e.msg)
        }

        override fun onNext(t: ReportStatus) {
            Log.e("StoreDataManager", "reportCardClick onNext:" + t.status)
        }
    }

    /**
     * Used by reportCardDownload; it differs from ReportDownloadObserver only in its log label.
     */
    private class ReportCardDownloadObserver : CallbackObserver<ReportStatus>() {
        override fun onApiError(e: BaseHttpException, type: ExceptionType) {
            Log.e("StoreDataManager", "reportCardDownload onError:" + e.msg)
        }

        override fun onNext(t: ReportStatus) {
            Log.e("StoreDataManager", "reportCardDownload onNext:" + t.status)
        }
    }

    /**
     * 当点击的时候上报
     */
    fun reportClick(
        appInfoList: List<AppInfo>?,
        report: String,
        isDetail: Boolean,
        clickType: Int=900
    ) {
        // A null or empty list sends nothing and writes no log, so callers may pass the list
        // through without checking it first.
        if (appInfoList.isNullOrEmpty()) {
            return
        }
        // If ReportBuilder returns null, the report is dropped silently. The clickType default of
        // 900 is passed through to the builder unchanged.
        val body = ReportBuilder.buildReportBody(appInfoList,report,isDetail,clickType)?:return
        val observer = ReportClickObserver()
        ReportApiHolder.instance.reportClick(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 当点击的时候上报
     */
    fun reportCardClick(
        appInfoList: List<AppInfo>?,
        feature: String,
        isDetail: Boolean,
        clickType: Int=900
    ) {
        // Same guards as reportClick. The body comes from buildFeatureBody with a feature string
        // instead of a report string, but it is posted to the same reportClick endpoint.
        if (appInfoList.isNullOrEmpty()) {
            return
        }
        val body = ReportBuilder.buildFeatureBody(appInfoList,feature,isDetail,clickType)?:return
        val observer = ReportCardClickObserver()
        ReportApiHolder.instance.reportClick(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 当安装的时候上报
     */
    fun reportInstall(reportInfo: ReportInfo?) {
        // Returns early if reportInfo or its appBriefEntity is null. The single entity is wrapped
        // in a one-element list because the builder takes a list.
        val appInfo = reportInfo?.appBriefEntity ?: return
        // The interface name, last interface name and click type from reportInfo are passed to the
        // builder as they are; a null body ends the report silently.
        val body = ReportBuilder.buildRequestBody(mutableListOf(appInfo),reportInfo.interfaceName,reportInfo.lastInterfaceName, reportInfo.clickType)?:return
        val observer = ReportInstallObserver()
        ReportApiHolder.instance.reportInstall(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * 当下载的时候上报
     */
    fun reportDownload(reportInfo: ReportInfo?) {
        val appInfo = reportInfo?.appBriefEntity ?: return
        // Builds the body exactly as reportInstall does; only the endpoint (reportDownload) and
        // the observer differ.
        val body = ReportBuilder.buildRequestBody(mutableListOf(appInfo),reportInfo.interfaceName,reportInfo.lastInterfaceName, reportInfo.clickType)?:return
        val observer = ReportDownloadObserver()
        ReportApiHolder.instance.reportDownload(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Takes the same path as reportDownload: same null guards, same builder call and same
     * endpoint. Only ReportCardDownloadObserver's log label distinguishes a card download in the
     * logs.
     */
    fun reportCardDownload(reportInfo: ReportInfo?) {
        val appInfo = reportInfo?.appBriefEntity ?: return
        // A null appBriefEntity or a null body from the builder ends the call before any request
        // is made.
        val body = ReportBuilder.buildRequestBody(mutableListOf(appInfo),reportInfo.interfaceName,reportInfo.lastInterfaceName, reportInfo.clickType)?:return
        val observer = ReportCardDownloadObserver()
        ReportApiHolder.instance.reportDownload(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
