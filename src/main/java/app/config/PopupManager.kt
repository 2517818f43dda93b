/*
 * Stores the home popup data that comes with the server config as JSON text in AppSettings and
 * parses it back into an IndexPopup. Also records when the popup was last shown, so the popup can
 * be limited to once per calendar day. savePopupData re-serializes the JSON through Gson before
 * storing it. getPopupData reads it back with the PopupDataType token.
 */
package app.config

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.popup.model.IndexPopup
import app.util.DateUtils
import app.config2.LibConfig
import e.m.a.b.log.Logger
import app.http.gson.GsonHolder
import e.m.a.b.storage.AppSettings
import org.json.JSONObject

object PopupManager {

    /**
     * With the default 0 (never shown), this returns true. After saveShowTime(now), it returns
     * false until DateUtils.isSameDayMillis no longer matches the current time.
     */
    fun shouldShowPopup(): Boolean {
        val lastShowTime = AppSettings.getLong("sp_index_popup_show_time_key", 0)
        return !DateUtils.isSameDayMillis(lastShowTime, System.currentTimeMillis())
    }

    /**
     * Returns null when no text is stored or when parsing throws.
     */
    fun getPopupData(): IndexPopup? {
        val data = AppSettings.getString("sp_index_popup_data_key", null)
        Logger.errorWithTag("OperateManager", data.toString())
        return try {
            if (data == null || data.isEmpty()) {
                return null
            }
            val type = PopupDataType().type
            GsonHolder.gson.fromJson<IndexPopup>(data, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun savePopupData(jsonObject: JSONObject?) {
        try {
            // A config without a popup section removes any popup stored earlier.
            if(jsonObject == null) {
                AppSettings.remove("sp_index_popup_data_key")
            } else {
                // The text is parsed into a Gson JsonObject and written out again before storing.
                // If this throws, the error is caught and the previously stored text is left
                // unchanged.
                val data = GsonHolder.gson.fromJson(jsonObject.toString(), JsonObject::class.java)
                val text = GsonHolder.gson.toJson(data)
                if(text == null || text.isEmpty()) {
                    AppSettings.remove("sp_index_popup_data_key")
                } else {
                    AppSettings.putString("sp_index_popup_data_key", text)
                }
            }
        } catch (e: Throwable) {
            if(LibConfig.isDebugMode())
                e.printStackTrace()
        }
    }

    fun saveShowTime(time: Long) {
        AppSettings.putLong("sp_index_popup_show_time_key", time)
    }

    class PopupDataType : TypeToken<IndexPopup>()
}
