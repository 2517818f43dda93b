/*
 * Prepares shared libraries for each process of the app. attachBaseContext applies the WebView
 * data directory suffix first. onCreate then creates mainHandler, attaches LibConfig and runs
 * initServices, before dispatching to onMainProcessCreate or onOtherProcessCreate. initServices
 * hands the subclass's debug flag, font mode, sign keys and base URL to their holders and installs
 * the RxJava error handler. Low-memory callbacks forward to LibConfig's cache.
 */
package com.callerix.phone.common.app

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import io.reactivex.plugins.RxJavaPlugins
import app.config2.LibConfig
import app.compat.DaemonStopper
import app.compat.QueuedWorkFixer
import app.compat.WebViewDataDirFixer
import e.m.a.b.log.Logger
import app.net.BaseUrlHolder
import app.sign.SignKeyStore
import app.time.ServerTimeManager
import app.util.ui.DeviceInfo
import app.util.ui.runInBackground

abstract class KiiBaseApplication : Application() {
    companion object {
         /**
          * Null until onCreate runs; only this class assigns it.
          */
         var mainHandler: Handler? = null
             private set
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        initContextDependencies(base)
    }

    fun initContextDependencies(context: Context?) {
        WebViewDataDirFixer.applyDataDirectorySuffix(context)
    }

    fun initServices() {
        val libConfig = Bundle().apply {
            putString("args_logger_tag", "JB-CALENDAR")
            putBoolean("args_debug_mode", isDebugMode)
            putBoolean("args_font_auto_mode", isFontAutoMode)
        }

        LibConfig.init(this, libConfig)
        SignKeyStore.putKeys(signKeys)
        BaseUrlHolder.setBaseUrl(baseUrl)
        installRxErrorHandler()

        // Moved off the calling thread so onCreate is not blocked; the compatibility patches start
        // only after requestServerTime returns.
        runInBackground {
            ServerTimeManager.requestServerTime()
            initDeferredComponents()
        }
    }

    open val isFontAutoMode: Boolean
        get() = false

    fun initDeferredComponents() {
        DaemonStopper.stopFinalizerWatchdog()
        QueuedWorkFixer.installMessageCallback()
    }

    fun installRxErrorHandler() {
        // Errors RxJava cannot deliver to a subscriber are logged here instead of reaching the
        // thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { error ->
            Logger.errorWithThrowable("RxJava uncaught exception", error)
        }
    }

    override fun onCreate() {
        super.onCreate()
        mainHandler = Handler(applicationContext.mainLooper)
        LibConfig.attachApplication(this)
        initServices()

        // onCreate runs in every process, so subclasses split their setup here.
        if (DeviceInfo.isMainProcess(this)) {
            onMainProcessCreate()
        } else {
            onOtherProcessCreate()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LibConfig.clearCache()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Respond to system memory trim events
        LibConfig.trimCache(level)
    }

    abstract val baseUrl: String
    abstract val isDebugMode: Boolean
    abstract val signKeys: Map<String, String>?
    abstract fun onMainProcessCreate()
    abstract fun onOtherProcessCreate()


}
