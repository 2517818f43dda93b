/*
 * Keeps a persisted first-entry flag in AppSettings, which reads as true until setFirstEnter
 * stores a value.
 */
package app.privacy

import e.m.a.b.storage.AppSettings

object FirstLaunchHelper {

    fun isFirstEnter(): Boolean {
        return AppSettings.getBoolean("sp_first_enter_app_key", true)
    }

    fun setFirstEnter(isFirst: Boolean) {
        AppSettings.putBoolean("sp_first_enter_app_key", isFirst)
    }
}
