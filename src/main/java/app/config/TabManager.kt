/*
 * Keeps the app and game tab lists sent with the server config and builds the tab lists to
 * display, falling back to two built-in tabs. saveTabData stores the "apps" and "games" arrays as
 * raw JSON text under separate keys. getAppTabs and getGameTabs parse that text with Gson and add
 * whichever built-in tab the server list lacks, matched by showType 0 for featuredTab and 1 for
 * categoryTab. The built-in tabs are single shared objects, so every returned list holds the same
 * instances.
 */
package app.config

import com.google.gson.reflect.TypeToken
import app.popup.model.DetailTab
import app.util.ui.JsonUtils
import app.http.gson.GsonHolder
import e.m.a.b.storage.AppSettings
import org.json.JSONObject

object TabManager {

    /**
     * showType 0 is the value hasFeaturedTab looks for.
     */
    private val featuredTab = DetailTab().apply {
        tabName = "精选"
        showType = 0
    }

    private val categoryTab = DetailTab().apply {
        tabName = "分类"
        showType = 1
    }

    /**
     * Returned as-is when nothing is stored or the stored array parses to an empty list.
     */
    private val defaultTabs = listOf(featuredTab, categoryTab)

    /**
     * Example: stored tabs with showType 1 and 2 give [featuredTab, tab1, tab2]. categoryTab is
     * not added because a tab with showType 1 is already present. Missing built-in tabs always go
     * in front of the server tabs.
     */
    fun getAppTabs(): List<DetailTab> {
        val data = AppSettings.getString("sp_apps_tab_data_key", null)
        if (data == null || data.isEmpty())
            return defaultTabs
        val type = AppTabListType().type
        val array = GsonHolder.gson.fromJson<List<DetailTab>>(
            data,
            type
        )
        if(array == null || array.isEmpty())
            return defaultTabs
        val tabs: MutableList<DetailTab> = java.util.ArrayList()
        if (!hasFeaturedTab(array)) tabs.add(featuredTab)
        if (!hasCategoryTab(array)) tabs.add(categoryTab)
        tabs.addAll(array)
        return tabs
    }

    fun getGameTabs(): List<DetailTab> {
        val data = AppSettings.getString("sp_game_tab_data_key", null)
        if(data == null || data.isEmpty())
            return defaultTabs
        val type = GameTabListType().type
        val array = GsonHolder.gson.fromJson<List<DetailTab>>(data, type)
        if(array == null || array.isEmpty())
            return defaultTabs
        val tabs: MutableList<DetailTab> = java.util.ArrayList()
        if (!hasFeaturedTab(array)) tabs.add(featuredTab)
        if (!hasCategoryTab(array)) tabs.add(categoryTab)
        tabs.addAll(array)
        return tabs
    }

    /**
     * Scans for showType 0. A null or empty list gives false.
     */
    fun hasFeaturedTab(array: List<DetailTab>?): Boolean {
        if(array == null || array.isEmpty()) {
            return false
        }

        for (tab in array) {
            if (tab.showType == 0) {
                return true
            }
        }
        return false
    }

    fun hasCategoryTab(array: List<DetailTab>?): Boolean {
        if(array == null || array.isEmpty()) {
            return false
        }

        for (tab in array) {
            if (tab.showType == 1) {
                return true
            }
        }
        return false
    }

    /**
     * Each array is stored or removed independently. An empty array is saved as the text "[]",
     * which is not empty here, but the getters then parse it to an empty list and return
     * defaultTabs.
     */
    fun saveTabData(jsonObject: JSONObject?) {
        val apps = JsonUtils.optJSONArray(jsonObject, "apps")?.toString()
        if(apps == null || apps.isEmpty()) {
            AppSettings.remove("sp_apps_tab_data_key")
        } else {
            AppSettings.putString("sp_apps_tab_data_key", apps)
        }

        val games = JsonUtils.optJSONArray(jsonObject, "games")?.toString()
        if(games == null || games.isEmpty()) {
            AppSettings.remove("sp_game_tab_data_key")
        } else {
            AppSettings.putString("sp_game_tab_data_key", games)
        }
    }

    /**
     * AppTabListType and GameTabListType describe the same List<DetailTab> type; each getter uses
     * its own token.
     */
    class AppTabListType : TypeToken<List<DetailTab>>()

    class GameTabListType : TypeToken<List<DetailTab>>()
}
