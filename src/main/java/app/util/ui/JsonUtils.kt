/*
 * Reads and writes org.json values without letting JSONException escape. Readers call the throwing
 * get accessors inside runCatching and turn any failure into null or a default. Writers skip null
 * containers and null or empty keys, then call put inside runCatching. Failures are printed only
 * when LibConfig is in debug mode.
 */
package app.util.ui

import app.config2.LibConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * Json操作
 */
object JsonUtils {
    fun optInt(
        jsonObject: JSONObject?,
        name: String,
        defaultValue: Int = -1,
    ): Int {
        if (jsonObject == null) {
            return defaultValue
        }
        return runCatching {
            // A missing key or a value that getInt cannot convert makes this return defaultValue,
            // which is -1 unless the caller passes another.
            jsonObject.getInt(name)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) it.printStackTrace()
        }.getOrNull() ?: defaultValue
    }

    fun optJSONArray(jsonObject: JSONObject?, name: String): JSONArray? {
        if (jsonObject == null) {
            return null
        }
        return runCatching {
            jsonObject.getJSONArray(name)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) it.printStackTrace()
        }.getOrNull()
    }

    fun parseJsonObject(json: String?): JSONObject? {
        // Surrounding whitespace is trimmed first; null input, or text that is not a JSON object
        // (for example an array), gives null.
        return json?.let {
            return runCatching {
                JSONObject(json.trim())
            }.onFailure {
                if (LibConfig.instance.isDebugMode()) it.printStackTrace()
            }.getOrNull()
        }
    }

    fun optJSONObject(jsonObject: JSONObject?, name: String): JSONObject? {
        if (jsonObject == null) {
            return null
        }
        return runCatching {
            jsonObject.getJSONObject(name)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) it.printStackTrace()
        }.getOrNull()
    }

    fun optString(jsonObject: JSONObject?, name: String): String? {
        if (jsonObject == null) {
            return null
        }
        val data = runCatching {
            // getString returns non-string values as their text, so a number 5 comes back as "5".
            jsonObject.getString(name)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }.getOrNull()
        // A JSON null reads as the text "null", so it is mapped back to Kotlin null here; the
        // match ignores case, which also turns a real string "NULL" into null.
        if (data.equals("null", ignoreCase = true)) {
            return null
        }
        return data
    }

    fun putToArray(jsonArray: JSONArray?, jsonObject: Any?) {
        if (jsonArray == null || jsonObject == null) {
            return
        }
        runCatching {
            // Appends to the end of the array; a null value is rejected above rather than stored.
            jsonArray.put(jsonObject)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }
    }

    fun putInt(obj: JSONObject?, key: String?, data: Int) {
        if (obj == null || key.isNullOrEmpty()) {
            return
        }
        runCatching {
            obj.put(key, data)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }
    }

    fun putLong(obj: JSONObject?, key: String?, data: Long) {
        if (obj == null || key.isNullOrEmpty()) {
            return
        }
        runCatching {
            obj.put(key, data)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }
    }

    fun putObject(obj: JSONObject?, key: String?, data: Any?) {
        // Unlike the other writers, this one skips a null value instead of writing it, so an
        // existing key keeps its old value.
        if (obj == null || key.isNullOrEmpty() || data == null) {
            return
        }
        runCatching {
            obj.put(key, data)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }
    }

    /**
     * Empty strings are written as given; only the key is checked.
     */
    fun putString(obj: JSONObject?, key: String?, data: String) {
        if (obj == null || key.isNullOrEmpty()) {
            return
        }
        runCatching {
            obj.put(key, data)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }
    }
}
