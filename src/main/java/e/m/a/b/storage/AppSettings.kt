/*
 * Offers static typed get and put calls over one lazily built PrefsStore, so callers such as
 * ProtocolStore never hold a settings object. The first call to any accessor builds the instance
 * through getSettings, which reads LibConfig.instance.context, so that context must be ready
 * before any read or write. getSettings builds the instance with no profile, so every call reaches
 * the default SharedPreferences file. Each accessor passes its key and default or value through
 * unchanged, and PrefsStore handles null keys and failures.
 */
package e.m.a.b.storage

import app.config2.LibConfig

class AppSettings private constructor(settingsProfile: String? = null) {

    private val prefs: PrefsStore

    init {
        // A null profile makes PrefsStore use the context's default SharedPreferences file.
        prefs = PrefsStore(LibConfig.instance.context, settingsProfile)
    }

    //region
    companion object {
        //双重校验锁单例模式
        @Volatile
        private var instance: AppSettings? = null

        fun getSettings(): AppSettings {
            // The volatile field is read once into a local, so the common path costs one read and
            // takes no lock. The second check inside synchronized stops two threads that both saw
            // null from each building an instance.
            var tmp = instance
            if (tmp == null) {
                synchronized(this) {
                    tmp = instance
                    if (tmp == null) {
                        tmp = AppSettings()
                        instance = tmp
                    }
                }
            }
            // tmp is non-null on every path here, because it holds either the instance that was
            // read or the one just built.
            return tmp!!
        }

        //region getX方法
        fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
            return getSettings()
                .prefs.getBoolean(key, defaultValue)
        }

        fun getInt(key: String?, defaultValue: Int): Int {
            return getSettings()
                .prefs.getInt(key, defaultValue)
        }

        fun getLong(key: String?, defaultValue: Long = 0L): Long {
            return getSettings()
                .prefs.getLong(key, defaultValue)
        }

        fun getString(key: String?, defaultValue: String? = null): String? {
            return getSettings()
                .prefs.getString(key, defaultValue)
        }
        //endregion


        //region putX方法
        /**
         * 保存某个Boolean
         */
        fun putBoolean(key: String?, value: Boolean): Boolean {
            return getSettings()
                .prefs.putBoolean(key, value)
        }

        /**
         * 保存某个Int
         */
        fun putInt(key: String?, value: Int): Boolean {
            return getSettings()
                .prefs.putInt(key, value)
        }

        /**
         * 保存某个Long
         */
        fun putLong(key: String?, value: Long): Boolean {
            return getSettings()
                .prefs.putLong(key, value)
        }

        /**
         * 保存某个String
         */
        fun putString(key: String?, value: String?): Boolean {
            return getSettings()
                .prefs.putString(key, value)
        }

        //endregion

        /**
         * 移除某个设置项
         * @param key
         */
        fun remove(key: String?): Boolean {
            // A null key returns false before getSettings runs, so it never creates the singleton.
            return if (key == null) {
                false
            } else getSettings()
                .prefs.remove(key)
        }
        //endregion

    }


}
