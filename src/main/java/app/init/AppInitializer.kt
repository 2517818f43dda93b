/*
 * Sets up tracking and logging first, then initializes the ad, OAID, novel, and stat SDKs only
 * once the user protocol is accepted. A later call to initIfNeeded runs the deferred SDK setup
 * using LibConfig.application. The initialized flag records that the full SDK sequence finished.
 */
package app.init

import ad.sdk.CsjProviderManager
import ad.sdk.GroMoreSdkManager
import android.app.Application
import android.content.Context
import app.config2.LibConfig
import e.m.a.b.protocol.ProtocolStore
import app.stat.BaiduStatManager
import app.stat.UmengStatManager
import com.callerix.phone.assistant.module.statistic.OaidManager
import com.callerix.phone.assistant.testmain.TestMainFragement

/**
 * app initializer
 */
object AppInitializer {

    /**
     * Set only by markInitialized at the end of initSdks, and never reset.
     */
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    fun initIfNeeded() {
        if (!isInitialized()) initSdks(LibConfig.application)
    }

    fun initLogging(context: Context) {
        BaiduStatManager.disable(context)
    }

    fun initTracking(context: Context) {
        UmengStatManager.preInit(context)
    }

    fun init(application: Application) {
        initTracking(application)
        initLogging(application)
        // Without an accepted protocol, SDK setup is deferred until initIfNeeded is called.
        if (ProtocolStore.isUserProtocolAccepted())
            initSdks(application)
    }

    fun initSdks(application: Application) {
        CsjProviderManager.init(application)
        OaidManager.initializeOAID(application)
        TestMainFragement.initBdiduNovel(application)
        GroMoreSdkManager.init(application)
        BaiduStatManager.init(application)
        UmengStatManager.init(application)
        // Reached only after all six SDK calls return, so if one throws, the flag stays false and
        // initIfNeeded will rerun the whole sequence.
        markInitialized()
    }

    fun markInitialized() {
        initialized = true
    }
}
