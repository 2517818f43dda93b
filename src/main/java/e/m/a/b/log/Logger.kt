/*
 * Writes to logcat only when LibConfig reports debug mode, using LibConfig's default tag either
 * alone or after a caller tag. Every method except errorWithThrowable drops null or empty
 * messages; that one passes both arguments straight to Log.e.
 */
package e.m.a.b.log

import android.util.Log
import app.config2.LibConfig

object Logger {
    /**
     * Debug
     */
    @JvmStatic
    fun debug(message: String?) {
        if (LibConfig.instance.isDebugMode()) {
            if (!message.isNullOrEmpty()) {
                Log.d(LibConfig.instance.getDefaultTag(), message)
            }
        }
    }

    @JvmStatic
    fun infoWithTag(tag: String, message: String?) {
        if (LibConfig.instance.isDebugMode()) {
            if (!message.isNullOrEmpty()) {
                // With tag "Net" and default tag "App" the logcat tag becomes "Net-App".
                Log.i("$tag-${LibConfig.instance.getDefaultTag()}", message)
            }
        }
    }

    @JvmStatic
    fun debugWithTag(tag: String, message: String?) {
        if (LibConfig.instance.isDebugMode()) {
            if (!message.isNullOrEmpty()) {
                Log.d("$tag-${LibConfig.instance.getDefaultTag()}", message)
            }
        }
    }

    @JvmStatic
    fun error(message: String?) {
        if (LibConfig.instance.isDebugMode()) {
            if (!message.isNullOrEmpty()) {
                Log.e(LibConfig.instance.getDefaultTag(), message)
            }
        }
    }

    @JvmStatic
    fun errorWithTag(tag: String, message: String?) {
        if (LibConfig.instance.isDebugMode()) {
            if (!message.isNullOrEmpty()) {
                Log.e("$tag-${LibConfig.instance.getDefaultTag()}", message)
            }
        }
    }

    @JvmStatic
    fun errorWithThrowable(message: String?, throwable: Throwable?) {
        if (LibConfig.instance.isDebugMode()) {
            // Here a null or empty message is not filtered out, so the throwable's stack trace is
            // written even without text.
            Log.e(LibConfig.instance.getDefaultTag(), message, throwable)
        }
    }
}
