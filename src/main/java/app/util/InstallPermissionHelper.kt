/*
 * Launches an APK install. On Android 8 and later, if the app may not request package installs, it
 * also shows a dialog one second later that leads the user to the right settings screen. dialogRef
 * tracks the shown dialog weakly so repeated calls do not stack dialogs, and both dialog buttons
 * clear it. The delayed show sits on mainHandler until it runs or cancelPendingCallbacks drops it.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.annotation.RequiresApi
import app.activity.ActivityStack
import app.click.ThrottledClickListener
import app.config2.LibConfig
import app.lifecycle.AppLifecycle
import app.util.ui.IntentUtils
import com.callerix.phone.assistant.common.widget.InstallUnknowDialog
import com.callerix.phone.common.app.KiiBaseDialog
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale

object InstallPermissionHelper {

    /**
     * Weak, so the reference does not keep the dialog alive.
     */
    var dialogRef: WeakReference<KiiBaseDialog<*>>? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    
    fun installApk(downloadFile: File): Boolean {
        val context = LibConfig.context
        // Returns true when the install can go ahead directly. When the permission is missing it
        // returns false, but the install intent is still fired and the dialog follows.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.packageManager.canRequestPackageInstalls()) {
                IntentUtils.installApk(context, downloadFile)
                // Posted to the main looper, where the dialog is shown.
                mainHandler.postDelayed({ showPermissionDialog() }, 1000)
                false
            } else {
                IntentUtils.installApk(context, downloadFile)
                true
            }
        } else {
            IntentUtils.installApk(context, downloadFile)
            true
        }
    }

    fun openAppDetailsSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:${context.packageName}")
        IntentUtils.startIntent(context, intent)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun openUnknownSourcesSettings(context: Context) {
        // If this settings screen cannot be started, any Throwable falls back to the app details
        // screen.
        try {
            val uri = Uri.parse("package:${context.packageName}")
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (t: Throwable) {
            openAppDetailsSettings(context)
        }
    }

    fun cancelPendingCallbacks() {
        // A null token removes every pending callback on this handler, including a delayed dialog.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 此方法名已经表明要立即展示，内部不要再延迟，由调用处自己决定时机
     */
    private fun showPermissionDialog() {
        // When the app is in the background or there is no top activity, the dialog is skipped and
        // not retried.
        if (!AppLifecycle.isForeground()) return
        // 对话框仍在显示时不重复弹出
        if (dialogRef != null && dialogRef?.get() != null && dialogRef?.get()?.isDialogActive() == true)
            return
        val topActivity = ActivityStack.getTopActivity() ?: return
        // Lowercased with Locale.ROOT so matching does not depend on the device language; unlisted
        // makers get the generic path text.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val manufacturerDesc = when (manufacturer) {
            "huawei" -> "设置路径：设置去开启->权限->应用内安装其他应用"
            "xiaomi" -> "设置路径：设置去开启->安装应用未知来源"
            "vivo" -> "设置路径：设置去开启->权限->单项权限设置->安装为止应用"
            "honor" -> "设置路径：设置去开启->权限->应用内安装其他应用"
            "redmi" -> "设置路径：设置去开启->安装应用未知来源"
            else -> "设置路径：设置去开启->安装未知来源其他应用"
        }

        val dialog = InstallUnknowDialog()
        dialog.setContentPathString(manufacturerDesc)
        dialog.setPositiveClickListener(PositiveClickListener())
        dialog.setNegativeClickListener(NegativeClickListener())

        // Stored before show so a quick second call sees the dialog as active.
        dialogRef = WeakReference(dialog)
        dialog.show(topActivity.supportFragmentManager, "show_perm")
    }

    class PositiveClickListener : ThrottledClickListener() {
        override fun onThrottledClick(v: View?) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                openUnknownSourcesSettings(LibConfig.context)
            } else {
                openAppDetailsSettings(LibConfig.context)
            }
            // Cleared so a later install attempt can show the dialog again.
            dialogRef = null
        }
    }
    class NegativeClickListener : ThrottledClickListener() {
        override fun onThrottledClick(v: View?) {
            dialogRef = null
        }
    }
    
    fun release() {

    }
}
