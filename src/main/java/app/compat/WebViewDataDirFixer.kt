/*
 * On Android P and later, any process other than the main one gets its own WebView data directory
 * suffix. For example, process "com.x:web" for package "com.x" gets the suffix "com.x:web", and a
 * null process name gets "fix" plus the pid.
 */
package app.compat

import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import app.config2.LibConfig
import app.util.ui.DeviceInfo

object WebViewDataDirFixer {

    fun applyDataDirectorySuffix(context: Context?) {
        if (context == null) return
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
            val currentProcessName = DeviceInfo.getCurrentProcessName(context)
            val packageName = DeviceInfo.getPackageName(context)
            if (currentProcessName != packageName) {
                WebView.setDataDirectorySuffix(currentProcessName ?: "fix" + Process.myPid())
            }
        } catch (e: Throwable) {
            if (LibConfig.isDebugMode()) {
                e.printStackTrace()
            }
        }
    }

}
