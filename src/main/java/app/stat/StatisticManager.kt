/*
 * Reports each analytics event to both MobclickAgent and StatService, using LibConfig.context.
 * onEvent sends a single label. logEvent sends a parameter map and gives StatService the category
 * plus a count of 1. The download and install helpers each call logEvent with a fixed event name,
 * a fixed category and a one-entry map. SDK errors are caught and printed only in debug mode.
 */
package app.stat

import app.config2.LibConfig
import com.baidu.mobstat.StatService
import com.umeng.analytics.MobclickAgent
import e.m.a.b.log.Logger

/**
 * 统计事件入口：每个事件同时发给友盟和百度统计。
 */
object StatisticManager {
    private const val TAG = "StatisticManager"

    /**
     * 单个标签的事件，例如 onEvent("adsdk_clicked", "adsdk")。
     */
    @JvmStatic
    fun onEvent(event: String, label: String) {
        Logger.debugWithTag(TAG, "onEvent $event, $label")
        try {
            val context = LibConfig.context
            // Both SDK calls share one try, so if MobclickAgent throws, StatService never receives
            // that event.
            MobclickAgent.onEvent(context, event, label)
            StatService.onEvent(context, event, label)
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) e.printStackTrace()
        }
    }

    /**
     * 带参数的事件，category 作为百度统计的标签。
     */
    @JvmStatic
    fun logEvent(event: String, params: Map<String, String>, category: String) {
        Logger.debugWithTag(TAG, "logEvent $event, $category, $params")
        try {
            val context = LibConfig.context
            MobclickAgent.onEvent(context, event, params)
            StatService.onEvent(context, event, category, 1, params)
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) e.printStackTrace()
        }
    }

    @JvmStatic
    fun onDownloadStart(url: String?) {
        // A null url is sent as an empty string, so the map always carries its single key.
        logEvent("download_start", mapOf("url" to (url ?: "")), "download")
    }

    @JvmStatic
    fun onDownloadFinish(packageName: String?) {
        logEvent("download_finish", mapOf("package_name" to (packageName ?: "")), "download")
    }

    @JvmStatic
    fun onDownloadInstall(packageName: String?) {
        logEvent("download_install", mapOf("package_name" to (packageName ?: "")), "install")
    }

    @JvmStatic
    fun onInstallFinished(packageName: String?) {
        logEvent("install_finished", mapOf("package_name" to (packageName ?: "")), "install")
    }
}
