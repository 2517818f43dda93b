/*
 * Base splash activity that stores the running build's version under one AppSettings key, and on
 * each creation compares the stored value with it to call onFirstRun or onVersionChanged before
 * saving the current one.
 */
package com.callerix.phone.common.app

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.config2.LibConfig
import e.m.a.b.storage.AppSettings
import app.util.ui.DeviceInfo

abstract class KiiSplashActivity<T : ViewBinding> : KiiBaseActivity<T>() {

    companion object {
        const val SP_KEY_APP_VERSION = "sp_flag_app_version_key"
    }

    /**
     * Built as versionName-versionCode, so name 2.1 with code 21 gives "2.1-21".
     */
    val appVersion: String
        get() {
            val context = LibConfig.instance.context
            return DeviceInfo.getVersionName(context) + "-" + DeviceInfo.getVersionCode(context)
        }

    val isFirstRun: Boolean
        get() = AppSettings.getString(SP_KEY_APP_VERSION, null).isNullOrEmpty()

    /**
     * A missing key yields false, so a first run is not also reported as a version change.
     */
    val isVersionChanged: Boolean
        get() = AppSettings.getString(SP_KEY_APP_VERSION, null)?.run { this != appVersion } ?: false

    fun saveCurrentVersion() {
        AppSettings.putString(SP_KEY_APP_VERSION, appVersion)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFirstRun) onFirstRun()
        if (isVersionChanged) onVersionChanged()
        // Saved only after both checks; saving first would make both checks read the new value and
        // report false.
        saveCurrentVersion()
    }


    open fun onFirstRun() {}

    open fun onVersionChanged() {}
}
