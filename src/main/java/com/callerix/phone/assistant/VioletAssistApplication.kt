/*
 * The application class sets the static context, supplies the base URL, the debug flag and the
 * signing keys to its base class, and runs startup work only in the main process.
 */
package com.callerix.phone.assistant

import android.content.Context
import app.init.AppInitializer
import app.init.FirstStartTracker
import app.lifecycle.AppLifecycle
import com.callerix.phone.common.app.KiiBaseApplication
import e.m.a.a.f.download.DownloadManager2

class VioletAssistApplication : KiiBaseApplication() {

    companion object {
        lateinit var context: Context
            private set
    }

    override fun onCreate() {
        // This is assigned before super.onCreate so the field is set before any base-class startup
        // runs. Reading it earlier throws UninitializedPropertyAccessException.
        context = this
        super.onCreate()
    }

    override val baseUrl: String
        get() = "https://store.appcatalog.example/"

    override val isDebugMode: Boolean
        get() = false

    /** Host to request-signing key, for SignKeyStore. */
    override val signKeys: Map<String, String>
        get() = listOf(
            "store.appcatalog.example", "rp.appcatalog.example", "api.catalog.example",
            "config.service.example", "push.service.example", "api.example",
            "upgrade.vendor.example", "store.vendor.example"
        ).associateWith { "YOUR_SIGN_KEY" }

    override fun onMainProcessCreate() {
        // Lifecycle registration, initialization, loading saved download tasks and first-start
        // recording run in this order. Other processes skip all of them.
        AppLifecycle.register()
        AppInitializer.init(this)
        DownloadManager2.loadTasks()
        FirstStartTracker.recordFirstStart()
    }

    override fun onOtherProcessCreate() {}
}
