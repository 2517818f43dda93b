/*
 * Holds library-wide settings and the Application. attachApplication must run before context,
 * clearCache or trimCache is used, because reading the lateinit application earlier throws. init
 * reads the options Bundle and sets up PaperStore.
 */
package app.config2

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.image.ImageLoader
import e.m.a.b.storage.PaperStore

object LibConfig {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: LibConfig
        get() = this

    lateinit var application: Application
        private set
    val context: Context
        get() = application.applicationContext

    private var debugMode = false
    private var fontAutoMode = false
    private var loggerTag = "applib"

    fun attachApplication(application: Application) {
        this.application = application
    }

    fun init(context: Context, options: Bundle?) {
        // A null Bundle or a missing key leaves debug mode and font mode false and the tag as
        // "applib".
        debugMode = options?.getBoolean(KeyConst.KEY_DEBUG_MODE, false) ?: false
        fontAutoMode = options?.getBoolean(KeyConst.KEY_FONT_AUTO_MODE, false) ?: false
        loggerTag = options?.getString(KeyConst.KEY_LOGGER_TAG, defaultTag) ?: defaultTag

        PaperStore.init(context);
    }

    fun isDebugMode(): Boolean {
        return debugMode
    }

    fun isFontAutoMode(): Boolean {
        return fontAutoMode
    }

    // 清理缓存
    fun clearCache() {
        ImageLoader.clearMemory(context)
    }

    // 修剪缓存
    fun trimCache(level: Int) {
        // level is passed on to ImageLoader unchanged.
        ImageLoader.trimMemory(context, level)
    }

    fun getDefaultTag(): String {
        return defaultTag
    }

    private const val defaultTag = "applib"

    private object KeyConst {
        const val KEY_DEBUG_MODE = "args_debug_mode"
        const val KEY_FONT_AUTO_MODE = "args_font_auto_mode"
        const val KEY_LOGGER_TAG = "args_logger_tag"
    }
}
