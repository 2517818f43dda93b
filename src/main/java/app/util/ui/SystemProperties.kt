/*
 * Reads Android system properties by running getprop and caches each answer in AppSettings. When a
 * property is absent it stores the string "NULL", so later lookups skip the process.
 */
package app.util.ui

import app.config2.LibConfig
import e.m.a.b.storage.AppSettings
import java.io.BufferedReader
import java.io.InputStreamReader

object SystemProperties {
    fun getSystemProperty(key: String, defaultValue: String? = null): String? {
        var process: Process? = null
        var reader: BufferedReader? = null
        var result: String? = defaultValue
        try {
            process = Runtime.getRuntime().exec("getprop $key")
            //数据流入
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            val line = reader.readLine()
            // Empty or missing output keeps defaultValue.
            if (!line.isNullOrEmpty()) {
                result = line
            }
        } catch (e: Exception) {
        } finally {
            closeQuietly(reader)
            runCatching {
                process?.destroy()
            }.onFailure {
                if (LibConfig.instance.isDebugMode()) {
                    it.printStackTrace()
                }
            }
        }
        return result
    }

    /*
    "NULL" 缓存用
     */
    fun getCachedProperty(key: String): String? {
        // A stored value, including "NULL", is returned without running getprop again, so later
        // changes to the property are not seen.
        var property = AppSettings.getString(key, null)
        if (property == null) {
            property = SystemProperties.getSystemProperty(key)
            AppSettings.putString(key, property ?: "NULL")
            if (property == null) {
                property = "NULL"
            }
        }
        return property
    }

    fun isOppoRom(): Boolean {
        return hasProperty("ro.build.version.opporom")
    }

    fun hasProperty(key: String): Boolean {
        // For example, the first call for an unset key stores and returns "NULL", so this is false
        // now and on every later call.
        return getCachedProperty(key) != "NULL"
    }
}
