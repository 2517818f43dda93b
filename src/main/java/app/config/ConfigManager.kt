/*
 * Splits a server configuration JSON into sections and hands each one to the code that stores it:
 * ads, upgrade interval, tab lists, local push interval and home popup. Each section is read from
 * its own top-level key. The getters and setters read and write AppSettings keys, so values last
 * between runs and fall back to fixed defaults when they were never stored.
 */
package app.config

import ad.config.AdConfig
import app.util.ui.JsonUtils
import e.m.a.b.storage.AppSettings
import org.json.JSONObject

object ConfigManager {

    /**
     * A null config stores nothing. Otherwise the handlers run in a fixed order, and each one
     * receives only its own sub-object.
     */
    fun applyConfig(json :JSONObject?) {
        if(json == null) {
            return
        }

        handleAds(JsonUtils.optJSONObject(json, "ads"))
        handleUpgrade(JsonUtils.optJSONObject(json, "upgrade"))
        handleTabData(JsonUtils.optJSONObject(json, "tabdata"))
        handleLocalPush(JsonUtils.optJSONObject(json, "extras"))
        handleIndexPopup(JsonUtils.optJSONObject(json, "index_popup"))
    }

    fun handleAds(json :JSONObject?) {
        AdConfig.applyServerConfig(json)
    }

    /**
     * When the upgrade object is missing, the previously stored interval is kept. Any error is
     * swallowed, so a bad section does not stop the later handlers.
     */
    fun handleUpgrade(json :JSONObject?) {
        try {
            if(json != null) {
                // A missing key stores 0, which is the same value getUpgradeCheckInterval returns
                // when nothing was ever stored.
                val interval = JsonUtils.optInt(json, "hidden_upgrade_days", 0)
                AppSettings.putInt("upgrade_check_interval_key", interval)
            }
        } catch (e: Throwable) {
        }
    }

    fun handleTabData(json :JSONObject?) {
        TabManager.saveTabData(json)
    }

    fun handleLocalPush(json :JSONObject?) {
        try {
            if (json != null) {
                // The default 3 * 3600 = 10800 matches the default in getLocalPushInterval.
                val interval = JsonUtils.optInt(json, "local_push_interval", 3 * 3600)
                setLocalPushInterval(interval)
            }
        } catch (e: Throwable) {
        }
    }

    fun handleIndexPopup(json: JSONObject?) {
        PopupManager.savePopupData(json)
    }

    fun setDelApkInstalled(del: Boolean) {
        AppSettings.putBoolean("assist_config_del_apk_installed_key", del)
    }

    /**
     * Returns true until setDelApkInstalled(false) is called.
     */
    fun isDelApkInstalled(): Boolean {
        return AppSettings.getBoolean("assist_config_del_apk_installed_key", true)
    }

    fun setTipsInNotWifi(show: Boolean) {
        AppSettings.putBoolean("assist_config_tips_in_not_wifi_key", show)
    }

    fun setLocalPushInterval(interval : Int) {
        AppSettings.putInt("sp_local_push_interval_key", interval)
    }

    fun isTipsInNotWifi(): Boolean {
        return AppSettings.getBoolean("assist_config_tips_in_not_wifi_key", true)
    }

    fun getLocalPushInterval(): Int {
        return AppSettings.getInt("sp_local_push_interval_key", 3 * 3600)
    }

    fun getUpgradeCheckInterval(): Int {
        return AppSettings.getInt("upgrade_check_interval_key", 0)
    }
}
