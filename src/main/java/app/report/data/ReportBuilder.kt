/*
 * Keeps a per-package record of how an app was listed or clicked, so that later download and
 * install events can be reported with the same interface names, and builds JSON request bodies
 * listing apps for the same reports. recordReport and recordReports turn an AppInfo into a
 * ReportInfo, store it in reportCache keyed by package name, then write the whole map to
 * PaperStore; init reads that map back on first use of the object. reportAppEvent sends a download
 * report from the cached entry and cleanUpReportedApp sends an install report and then drops it,
 * so both expect a record call for that package to have come first. Interface names come from two
 * schemes: the per-report tables in the get*InterfaceName functions, or the report or feature name
 * with "_card" appended.
 */
package app.report.data

import app.stat.StatisticManager
import app.store.data.StoreDataManager
import app.feed.model.AppInfo
import app.config2.LibConfig
import e.m.a.b.storage.PaperStore
import app.util.ui.JsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

object ReportBuilder {
    /**
     * Each report name owns four names: a list interface name, a last interface name, a card
     * interface name and a card last interface name; the get*InterfaceName functions match on the
     * report name to pick one of them.
     */
    private var RECOMMEND_REPORT = "recommend_report"

    private var RECOMMEND_LIST = "recommend_list"
    private var RECOMMEND_LAST_NAME = ""

    private var RECOMMEND_CARD_NAME = "app_detail"
    private var RECOMMEND_CARD_LAST_NAME = "recommend_list"
    private var RECOMMEND_CARD_BASE = ""
    private var DEFAULT_LAST_NAME = ""

    private var DEFAULT_CARD_NAME = "app_detail"

    private var CATEGORY_REPORT = "category_report"

    private var CATEGORY_LIST = "category_list"
    private var CATEGORY_LAST_NAME = ""

    private var CATEGORY_CARD_NAME = "app_detail"
    private var CATEGORY_CARD_LAST_NAME = "category_list"

    private var SEARCH_REPORT = "search_report"

    private var SEARCH_SUGGEST = "search_suggest"
    private var SEARCH_LAST_NAME = ""

    private var SEARCH_CARD_NAME = "app_detail"
    private var SEARCH_CARD_LAST_NAME = "search_suggest"

    private var SEARCH_RESULT_REPORT = "search_result_report"

    private var SEARCH_RESULT = "search_result"
    private var SEARCH_RESULT_LAST_NAME = ""

    private var SEARCH_RESULT_CARD_NAME = "app_detail"
    private var SEARCH_RESULT_CARD_LAST_NAME = "search_result"

    private var OTHER_REPORT = "other_report"

    private var OTHER_LIST = "other_list"
    private var OTHER_LAST_NAME = ""

    private var OTHER_CARD_NAME = "app_detail"
    private var OTHER_CARD_LAST_NAME = "other_list"

    /**
     * LinkedHashMap keeps insertion order, so when two entries share the oldest insertTime,
     * evictOldest removes the one inserted first.
     */
    private val reportCache: MutableMap<String, ReportInfo> = LinkedHashMap()
    /**
     * Monitor for changes to reportCache and for writing it to PaperStore.
     */
    private val LOCK = Any()

    /**
     * Runs once, on first access to ReportBuilder, and restores the entries written by
     * persistCache; a missing or empty stored map leaves the cache empty.
     */
    init {
        val cacheMap: Map<String, ReportInfo>? = PaperStore.get(
            "report_download_storage_key"
        ) as Map<String, ReportInfo>?
        if (cacheMap != null && !cacheMap.isEmpty()) {
            reportCache.putAll(cacheMap)
        }
    }

    private fun persistCache() {
        // Writes the whole map under one key. JVM monitors are reentrant, so calling this while
        // LOCK is already held, as removeCachedInfo does, does not block.
        synchronized(LOCK) { PaperStore.put("report_download_storage_key", reportCache) }
    }

    fun getDefaultCardName(): String {
        return DEFAULT_CARD_NAME
    }

    fun getDefaultLastName(): String {
        return DEFAULT_LAST_NAME
    }

    fun getCategoryReport(): String {
        return CATEGORY_REPORT
    }

    fun getOtherReport(): String {
        return OTHER_REPORT
    }

    fun getRecommendReport(): String {
        return RECOMMEND_REPORT
    }

    fun getSearchReport(): String {
        return SEARCH_REPORT
    }

    fun getSearchResultReport(): String {
        return SEARCH_RESULT_REPORT
    }

    /**
     * Builds a JSON body shaped as {"appList":[...]} with one object per app, deriving names from
     * the feature name. With isDetail true, interfaceName is getDefaultCardName() and
     * lastInterfaceName is featureCardLastName(featureName); with false, interfaceName is
     * featureCardName(featureName) and lastInterfaceName is getDefaultLastName(). Example:
     * featureName "recommend_report" with isDetail false gives interfaceName
     * "recommend_report_card". Returns null for a null or empty list.
     */
    fun buildFeatureBody(
        list: List<AppInfo>?,
        featureName: String,
        isDetail: Boolean,
        clickType: Int
    ): RequestBody? {
        var body: RequestBody? = null
        if (list == null || list.isEmpty()) {
            return body
        }
        val json = JSONObject()
        val appListArr = JSONArray()
        for (app in list) {
            val obj = JSONObject()
            JsonUtils.putLong(obj, "appId", app.appId)
            JsonUtils.putLong(obj, "apkId", app.apkId)
            JsonUtils.putObject(obj, "recommendId", app.recommendId)
            JsonUtils.putObject(obj, "channelId", app.channelId)
            JsonUtils.putObject(obj, "dataAnalysisId", app.dataAnalysisId)
            JsonUtils.putInt(obj, "source", app.source)
            JsonUtils.putObject(obj, "appPackageName", app.appPackageName)
            JsonUtils.putInt(obj, "appVersionCode", app.appVersionCode)
            JsonUtils.putString(
                obj,
                "interfaceName",
                if (isDetail) getDefaultCardName() else featureCardName(featureName)
            )
            JsonUtils.putString(
                obj,
                "lastInterfaceName",
                if (isDetail) featureCardLastName(featureName) else getDefaultLastName()
            )
            JsonUtils.putInt(obj, "clickType", clickType)
            JsonUtils.putToArray(appListArr, obj)
        }
        JsonUtils.putObject(json, "appList", appListArr)
        // Any failure while creating the body is swallowed and null is returned, the same result
        // as for an empty list.
        try {
            body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        } catch (e: Throwable) {
        }
        return body
    }

    /**
     * Same JSON shape as buildFeatureBody, but interfaceName and lastInterfaceName are written as
     * passed instead of being derived, through putObject since either may be null.
     */
    fun buildRequestBody(
        list: List<AppInfo>?,
        interfaceName: String?,
        lastName: String?,
        clickType: Int
    ): RequestBody? {
        var requestBody: RequestBody? = null
        if (list == null || list.isEmpty()) {
            return requestBody
        }
        val json = JSONObject()
        val appListArr = JSONArray()
        for (app in list) {
            val obj = JSONObject()
            JsonUtils.putLong(obj, "appId", app.appId)
            JsonUtils.putLong(obj, "apkId", app.apkId)
            JsonUtils.putObject(obj, "recommendId", app.recommendId)
            JsonUtils.putObject(obj, "channelId", app.channelId)
            JsonUtils.putObject(obj, "dataAnalysisId", app.dataAnalysisId)
            JsonUtils.putInt(obj, "source", app.source)
            JsonUtils.putObject(obj, "appPackageName", app.appPackageName)
            JsonUtils.putInt(obj, "appVersionCode", app.appVersionCode)
            JsonUtils.putObject(obj, "interfaceName", interfaceName)
            JsonUtils.putObject(obj, "lastInterfaceName", lastName)
            JsonUtils.putInt(obj, "clickType", clickType)
            JsonUtils.putToArray(appListArr, obj)
        }
        JsonUtils.putObject(json, "appList", appListArr)
        try {
            requestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        } catch (e: Throwable) {
        }
        return requestBody
    }

    /**
     * Same JSON shape, with names from the report tables: isDetail picks the card pair
     * (getCardInterfaceName, getCardLastInterfaceName), otherwise the list pair. Example:
     * "search_report" gives "search_suggest" with isDetail false, and "app_detail" with last name
     * "search_suggest" with isDetail true. A report name outside the five known ones yields empty
     * strings for both.
     */
    fun buildReportBody(
        list: List<AppInfo>?,
        reportName: String,
        isDetail: Boolean,
        clickType: Int
    ): RequestBody? {
        var body: RequestBody? = null
        if (list == null || list.isEmpty()) {
            return body
        }
        val json = JSONObject()
        val appListArr = JSONArray()
        for (app in list) {
            val obj = JSONObject()
            JsonUtils.putLong(obj, "appId", app.appId)
            JsonUtils.putLong(obj, "apkId", app.apkId)
            JsonUtils.putObject(obj, "recommendId", app.recommendId)
            JsonUtils.putObject(obj, "channelId", app.channelId)
            JsonUtils.putObject(obj, "dataAnalysisId", app.dataAnalysisId)
            JsonUtils.putInt(obj, "source", app.source)
            JsonUtils.putObject(obj, "appPackageName", app.appPackageName)
            JsonUtils.putInt(obj, "appVersionCode", app.appVersionCode)
            JsonUtils.putString(
                obj,
                "interfaceName",
                if (isDetail) getCardInterfaceName(reportName) else getInterfaceName(reportName)
            )
            JsonUtils.putString(
                obj,
                "lastInterfaceName",
                if (isDetail) getCardLastInterfaceName(reportName) else getLastInterfaceName(
                    reportName
                )
            )
            JsonUtils.putInt(obj, "clickType", clickType)
            JsonUtils.putToArray(appListArr, obj)
        }
        JsonUtils.putObject(json, "appList", appListArr)
        try {
            body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        } catch (e: Throwable) {
        }
        return body
    }

    /**
     * A null entity gets a default ReportInfo whose fields keep their initial values; otherwise
     * null names are stored as empty strings. insertTime is stamped when the ReportInfo is
     * constructed, and that is the value evictOldest compares.
     */
    private fun createReportInfo(
        report: String?,
        isDetail: Boolean,
        isCard: Boolean,
        entity: AppInfo?,
        interfaceName: String?,
        lastInterfaceName: String?,
        clickType: Int
    ): ReportInfo {
        if (entity == null) {
            return ReportInfo()
        }
        val reportInfo = ReportInfo()
        reportInfo.report = report
        reportInfo.isDetail = isDetail
        reportInfo.isCard = isCard
        reportInfo.appBriefEntity = entity
        reportInfo.interfaceName = interfaceName ?: ""
        reportInfo.lastInterfaceName = lastInterfaceName ?: ""
        reportInfo.clickType = clickType
        return reportInfo
    }

    /**
     * featureCardLastName and featureCardName both append "_card", so for one name they return the
     * same string, e.g. "category_report" becomes "category_report_card".
     */
    fun featureCardLastName(feature: String): String {
        return feature + "_card"
    }

    fun featureCardName(feature: String): String {
        return feature + "_card"
    }

    /**
     * Name used when isDetail is true; every known report maps to "app_detail", and an unknown
     * name matches no branch and returns the empty initial value.
     */
    fun getCardInterfaceName(reportName: String): String {
        var cardName = ""
        when (reportName) {
            RECOMMEND_REPORT -> {
                cardName = RECOMMEND_CARD_NAME
            }

            CATEGORY_REPORT -> {
                cardName = CATEGORY_CARD_NAME
            }

            SEARCH_REPORT -> {
                cardName = SEARCH_CARD_NAME
            }

            SEARCH_RESULT_REPORT -> {
                cardName = SEARCH_RESULT_CARD_NAME
            }

            OTHER_REPORT -> {
                cardName = OTHER_CARD_NAME
            }
        }
        return cardName
    }

    /**
     * For each report the card last name equals that report's list interface name, e.g.
     * "category_report" gives "category_list"; unknown names return an empty string.
     */
    fun getCardLastInterfaceName(reportName: String): String {
        var cardName = ""
        when (reportName) {
            RECOMMEND_REPORT -> {
                cardName = RECOMMEND_CARD_LAST_NAME
            }

            CATEGORY_REPORT -> {
                cardName = CATEGORY_CARD_LAST_NAME
            }

            SEARCH_REPORT -> {
                cardName = SEARCH_CARD_LAST_NAME
            }

            SEARCH_RESULT_REPORT -> {
                cardName = SEARCH_RESULT_CARD_LAST_NAME
            }

            OTHER_REPORT -> {
                cardName = OTHER_CARD_LAST_NAME
            }
        }
        return cardName
    }

    /**
     * List interface name per report; "search_report" maps to "search_suggest" and
     * "search_result_report" to "search_result".
     */
    fun getInterfaceName(reportName: String): String {
        var cardName = ""
        when (reportName) {
            RECOMMEND_REPORT -> {
                cardName = RECOMMEND_LIST
            }

            CATEGORY_REPORT -> {
                cardName = CATEGORY_LIST
            }

            SEARCH_REPORT -> {
                cardName = SEARCH_SUGGEST
            }

            SEARCH_RESULT_REPORT -> {
                cardName = SEARCH_RESULT
            }

            OTHER_REPORT -> {
                cardName = OTHER_LIST
            }
        }
        return cardName
    }

    /**
     * Last interface name for the non-detail case, read from the *_LAST_NAME fields; unknown names
     * fall through to the empty initial value.
     */
    fun getLastInterfaceName(reportName: String): String {
        var cardName = ""
        when (reportName) {
            RECOMMEND_REPORT -> {
                cardName = RECOMMEND_LAST_NAME
            }

            CATEGORY_REPORT -> {
                cardName = CATEGORY_LAST_NAME
            }

            SEARCH_REPORT -> {
                cardName = SEARCH_LAST_NAME
            }

            SEARCH_RESULT_REPORT -> {
                cardName = SEARCH_RESULT_LAST_NAME
            }

            OTHER_REPORT -> {
                cardName = OTHER_LAST_NAME
            }
        }
        return cardName
    }

    /**
     * A null package name returns null without touching the map.
     */
    private fun getCachedInfo(packageName: String?): ReportInfo? {
        return if (packageName == null) {
            null
        } else reportCache[packageName]
    }

    /**
     * Replacing an existing key never triggers eviction, so the size grows only when a new package
     * arrives. This changes memory only; the record functions call persistCache afterwards.
     */
    private fun putCachedInfo(packageName: String?, info: ReportInfo?) {
        if (packageName.isNullOrEmpty() || info == null) {
            return
        }
        synchronized(LOCK) {
            if (reportCache.containsKey(packageName)) {
                reportCache[packageName] = info
            } else {
                // The cache holds at most 60 entries; the oldest one makes room for a new package
                if (reportCache.size >= 60) {
                    evictOldest()
                }
                reportCache[packageName] = info
            }
        }
    }

    /**
     * Linear scan for the smallest insertTime, run while putCachedInfo holds LOCK. Example:
     * entries stamped 100, 50 and 80 lose the one stamped 50. An empty map leaves oldestKey null,
     * so nothing is removed.
     */
    private fun evictOldest() {
        var oldestKey: String? = null
        var oldestTime = Long.MAX_VALUE
        for ((key, value) in reportCache) {
            if (value.insertTime < oldestTime) {
                oldestTime = value.insertTime
                oldestKey = key
            }
        }
        if (!oldestKey.isNullOrEmpty()) {
            reportCache.remove(oldestKey)
        }
    }

    /**
     * Null or empty names return before locking, and exceptions from removal or from the storage
     * write stop here.
     */
    fun removeCachedInfoSafely(packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        try {
            // This removal runs under LOCK. Errors are printed in debug mode only.
            synchronized(LOCK) { removeCachedInfo(packageName) }
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Storage is written only when an entry is actually removed, so removing an unknown package
     * costs no write.
     */
    private fun removeCachedInfo(packageName: String?) {
        if (packageName.isNullOrEmpty() || !reportCache.containsKey(packageName)) {
            return
        }
        reportCache.remove(packageName)
        persistCache()
    }

    /**
     * Sends a download report for a recorded package, through reportCardDownload for entries
     * recorded with isCard true. The entry stays cached, so cleanUpReportedApp can still send the
     * install report later; an unrecorded package does nothing.
     */
    fun reportAppEvent(packageName: String) {
        try {
            val report: ReportInfo? = getCachedInfo(packageName)
            if (report == null) {
                return
            }
            if (report.isCard) {
                StoreDataManager.reportCardDownload(report)
            } else {
                StoreDataManager.reportDownload(report)
            }
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    /**
     * For a recorded package, calls StatisticManager.onInstallFinished and
     * StoreDataManager.reportInstall with the cached entry, then removes it and writes storage. If
     * either call throws, the catch runs before removeCachedInfoSafely, so the entry stays cached.
     */
    fun cleanUpReportedApp(packageName: String) {
        try {
            val report: ReportInfo? = getCachedInfo(packageName)
            if (report == null) {
                return
            }
            StatisticManager.onInstallFinished(packageName)
            StoreDataManager.reportInstall(report)
            removeCachedInfoSafely(packageName)
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Records one app for later download and install reports. Card mode derives names with
     * featureCardName and featureCardLastName, as buildFeatureBody does; otherwise it uses the
     * report tables, as buildReportBody does. Apps without a package name are skipped because the
     * package name is the cache key, and a later record for the same package replaces the earlier
     * one.
     */
    fun recordReport(
        info: AppInfo?,
        reportName: String,
        isDetail: Boolean,
        clickType: Int,
        isCard: Boolean
    ) {
        if (info == null) {
            return
        }
        try {
            val packageName = info.appPackageName
            if (packageName.isNullOrEmpty()) {
                return
            }
            if (isCard) {
                val interfaceName = if (isDetail) getDefaultCardName() else featureCardName(
                    reportName
                )
                val cachedInfo = createReportInfo(
                    reportName,
                    isDetail,
                    isCard,
                    info,
                    interfaceName,
                    if (isDetail) featureCardLastName(reportName) else getDefaultLastName(),
                    clickType
                )
                putCachedInfo(packageName, cachedInfo)
            } else {
                val interfaceName = if (isDetail) getCardInterfaceName(reportName) else getInterfaceName(
                    reportName
                )
                val cachedInfo = createReportInfo(
                    reportName,
                    isDetail,
                    isCard,
                    info,
                    interfaceName,
                    if (isDetail) getCardLastInterfaceName(reportName) else getLastInterfaceName(
                        reportName
                    ),
                    clickType
                )
                putCachedInfo(packageName, cachedInfo)
            }
            // The whole cache is written after each single record.
            persistCache()
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Batch form of recordReport: names are computed once for the whole list, apps with a null or
     * empty package name are skipped inside putCachedInfo, and a package repeated later in the
     * list replaces the earlier entry. Storage is written once after the loop, not per app.
     */
    fun recordReports(
        list: List<AppInfo>?,
        reportName: String,
        isDetail: Boolean,
        clickType: Int,
        isCard: Boolean
    ) {
        try {
            if (list == null || list.isEmpty()) {
                return
            }
            if (isCard) {
                val interfaceName = if (isDetail) getDefaultCardName() else featureCardName(
                    reportName
                )
                for (app in list) {
                    val cachedInfo = createReportInfo(
                        reportName,
                        isDetail,
                        isCard,
                        app,
                        interfaceName,
                        if (isDetail) featureCardLastName(reportName) else getDefaultLastName(),
                        clickType
                    )
                    putCachedInfo(app.appPackageName, cachedInfo)
                }
            } else {
                val interfaceName = if (isDetail) getCardInterfaceName(reportName) else getInterfaceName(
                    reportName
                )
                for (app in list) {
                    val cachedInfo = createReportInfo(
                        reportName,
                        isDetail,
                        isCard,
                        app,
                        interfaceName,
                        if (isDetail) getCardLastInterfaceName(reportName) else getLastInterfaceName(
                            reportName
                        ),
                        clickType
                    )
                    putCachedInfo(app.appPackageName, cachedInfo)
                }
            }
            persistCache()
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

}
