/*
 * Wraps one SharedPreferences file in typed getters and setters that never throw. A null key
 * returns the default or false, and any exception is swallowed and printed only in debug mode. A
 * getter returns defaultValue when the read fails, for example when the key holds another type and
 * SharedPreferences throws ClassCastException. Every write goes through put or remove. Both build
 * an editor and commit synchronously, so the Boolean result tells whether the write reached disk,
 * and the caller's thread waits on that I/O.
 */
package e.m.a.b.storage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.config2.LibConfig

class PrefsStore(context: Context, spName: String?) {

    private val prefs: SharedPreferences

    init {
        // A null or empty name selects the context's default preferences file. AppSettings relies
        // on this because it passes no profile.
        prefs = if (spName.isNullOrEmpty()) {
            PreferenceManager
                .getDefaultSharedPreferences(context)
        } else {
            // MODE_PRIVATE limits the named file to this app.
            context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        }
    }

    //region 获取
    fun getBoolean(
        key: String?,
        defaultValue: Boolean
    ): Boolean {
        if (key == null) {
            return defaultValue
        }
        // v stays null only when the read throws. For example, a key stored as a String makes
        // getBoolean throw ClassCastException, and the elvis below then returns defaultValue.
        var v: Boolean? = null
        try {
            v = prefs.getBoolean(key, defaultValue)
        } catch (ignore: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                ignore.printStackTrace()
            }
        }
        return v ?: defaultValue
    }

    fun getInt(
        key: String?,
        defaultValue: Int
    ): Int {
        if (key == null) {
            return defaultValue
        }
        // The same null-on-failure pattern as getBoolean applies.
        var v: Int? = null
        try {
            v = prefs.getInt(key, defaultValue)
        } catch (ignore: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                ignore.printStackTrace()
            }
        }
        return v ?: defaultValue
    }

    fun getLong(
        key: String?,
        defaultValue: Long
    ): Long {
        if (key == null) {
            return defaultValue
        }
        // A key that holds an Int is not widened to Long. The read throws and defaultValue comes
        // back.
        var v: Long? = null
        try {
            v = prefs.getLong(key, defaultValue)
        } catch (ignore: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                ignore.printStackTrace()
            }
        }
        return v ?: defaultValue
    }

    fun getString(
        key: String?,
        defaultValue: String?
    ): String? {
        if (key == null) {
            return defaultValue
        }
        // Here v can also be null when the key is absent and defaultValue is null. Either way the
        // method returns defaultValue.
        var v: String? = null
        try {
            v = prefs.getString(key, defaultValue)
        } catch (ignore: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                ignore.printStackTrace()
            }
        }
        return v ?: defaultValue
    }
    //endregion

    //region putX方法

    /**
     * 保存某个Boolean
     */
    fun putBoolean(
        key: String?,
        value: Boolean
    ): Boolean {
        return put(key, value)
    }

    /**
     * 保存某个Int
     */
    fun putInt(
        key: String?,
        value: Int
    ): Boolean {
        return put(key, value)
    }

    /**
     * 保存某个Long
     */
    fun putLong(
        key: String?,
        value: Long
    ): Boolean {
        return put(key, value)
    }

    /**
     * 保存某个String
     */
    fun putString(
        key: String?,
        value: String?
    ): Boolean {
        // A null value returns false and leaves storage untouched, unlike put(key, null), which
        // removes the key.
        return if (value == null) {
            false
        } else put(key, value)
    }
    //endregion

    /**
     * 移除某个设置项
     * @param key
     */
    fun remove(key: String?): Boolean {
        if (key == null) {
            return false
        }
        var v: Boolean? = null
        try {
            val editor = prefs.edit()
            editor.remove(key)
            // commit writes synchronously and returns false when the write to disk fails.
            v = editor.commit()
        } catch (ignore: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                ignore.printStackTrace()
            }
        }
        // A thrown exception leaves v null, so the method reports false.
        return v ?: false
    }

    /**
     * put一个设置<br></br>
     * 删除某个条目可以使用 {remove(key)} 或者 put(key, null)
     *
     * @param key
     * @param value
     * @return
     */
    fun put(key: String?, value: Any?): Boolean {
        if (key == null) {
            return false
        }
        var v: Boolean? = null
        try {
            val editor = prefs.edit()
            // The branch is chosen by the runtime type of the boxed value. For example, 5 takes
            // the Int branch and 5L takes the Long branch.
            when (value) {
                null -> {
                    editor.remove(key)
                }
                is String -> {
                    editor.putString(key, value)
                }

                is Int -> {
                    editor.putInt(key, value)
                }

                is Boolean -> {
                    editor.putBoolean(key, value)
                }

                is Float -> {
                    editor.putFloat(key, value)
                }

                is Long -> {
                    editor.putLong(key, value)
                }

                else -> {
                    // A value of any other type, such as a Double or a Set, removes the key
                    // instead of storing it. commit can still return true.
                    editor.remove(key)
                }
            }
            // Only one commit runs for the single change, so callers get one success flag.
            v = editor.commit()
        } catch (ignore: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                ignore.printStackTrace()
            }
        }
        return v ?: false
    }

    companion object {}

}
