/*
 * Starts activities, installs packages, opens URLs and shows or hides the soft keyboard for
 * callers that may pass null arguments. Each method returns early on a null context or other
 * required argument. It runs the platform call inside runCatching, so a failing launch never
 * propagates, and most print the stack trace only when LibConfig reports debug mode. Starting an
 * activity from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK on Android, so the
 * start helpers add it in that case.
 */
package app.util.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.config2.LibConfig
import e.m.a.b.storage.FileUriUtils
import java.io.File

object IntentUtils {
    @JvmStatic
    fun canResolveIntent(context: Context?, intent: Intent?): Boolean {
        if (context == null || intent == null) {
            return false
        }
        return runCatching {
            // True when at least one activity matches the intent; a failed query counts as no
            // match.
            !context.packageManager.queryIntentActivities(intent, 0)
                .isEmpty()
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }.getOrDefault(false)
    }

    @JvmStatic
    fun installApk(context: Context?, apkFile: File?): Boolean {
        if (context == null) {
            return false
        }
        return runCatching {
            // A missing path or a directory makes the method return false without starting
            // anything.
            if (apkFile == null || !(apkFile.exists() && apkFile.isFile)) {
                return@runCatching false
            }
            Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
                // The content Uri is built from the LibConfig context rather than the caller's,
                // and the read-permission flag below lets the installer open it.
                val packageURI = FileUriUtils.getUriForFile(
                    LibConfig.instance.context,
                    apkFile
                )
                setDataAndType(
                    packageURI,
                    "application/vnd.android.package-archive"
                )
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            // True only means startActivity returned; a thrown exception becomes false through
            // getOrDefault, with no logging.
            true
        }.getOrDefault(false)
    }

    /**
     * 是否不是http(s)协议
     * @param url String?
     * @return Boolean
     */
    @JvmStatic
    fun isNotHttpUrl(url: String?): Boolean {
        return !isHttpUrl(url)
    }
    @JvmStatic
    fun isHttpUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        return url.startsWith("http://") || url.startsWith("https://")
    }

    /**
     * 启动App
     */
    @JvmStatic
    fun launchApp(context: Context?, appPackageName: String?) {
        if (context == null || appPackageName.isNullOrEmpty()) {
            return
        }
        runCatching {
            // getLaunchIntentForPackage can return null for a package with no launcher activity;
            // any exception from starting it is caught below.
            context.startActivity(
                context.packageManager.getLaunchIntentForPackage(appPackageName)
            )
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun startIntent(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        runCatching {
            // The flag is added to the caller's own Intent object, so it stays set if the caller
            // reuses that intent.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun startActivityWithExtras(
        context: Context?,
        activityClass: Class<out Any>?,
        extra: Bundle? = null
    ) {
        if (context == null || activityClass == null) {
            return
        }
        runCatching {
            val intent = Intent(context, activityClass)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Extras are copied only when given; the default null starts the activity with none.
            if (extra != null) {
                intent.putExtras(extra)
            }
            context.startActivity(intent)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }
    }

    /**
     * 使用浏览器打开url
     * @param context Context?
     * @param url String?
     */
    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        if (context == null) return
        runCatching {
            // This return leaves openUrl itself, so an empty URL does nothing and logs nothing.
            if (url.isNullOrEmpty()) {
                return
            }
            // Uri.parse accepts any scheme, so the system picks whichever activity handles it, not
            // only a browser.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(
        context: Context?,
        anchorView: View?
    ) {
        if (context == null || anchorView == null) {
            return
        }
        runCatching {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token comes from the anchor view, and a view that is not attached to a
            // window has no token to hide the keyboard from.
            imm.hideSoftInputFromWindow(anchorView.windowToken, 0);
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }
    }

    /**
     * 显示键盘
     */
    fun showKeyboard(
        context: Context?,
        anchorView: View?
    ) {
        if (context == null || anchorView == null) {
            return
        }
        runCatching {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The anchor view is the one meant to receive input; flag 0 requests the keyboard
            // without SHOW_IMPLICIT or SHOW_FORCED.
            imm.showSoftInput(anchorView, 0);
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) {
                it.printStackTrace()
            }
        }
    }

}
