/*
 * Serializable model of an installed app and its newer version, with the app's icon loaded lazily
 * from PackageManager.
 */
package app.update.model

import android.graphics.drawable.Drawable
import app.config2.LibConfig
import java.io.Serializable

class AppUpdateInfo : Serializable {
    var packageName: String? = null
    var appName: String? = null
    var appVersionCode = 0
    var appVersionName: String? = null

    var hasNewVersion = false
    var newVersionCode = 0
    var newVersionName: String? = null
    var newContent: String? = null
    var newIconUrl: String? = null

    var newFileSize: Long = 0
    var newFileSizeDesc: String? = null

    var newApkMd5: String? = null
    var newApkUrl: String? = null

    private var appIcon: Drawable? = null

    /**
     * Loads the icon once through LibConfig's context and caches it. A failed lookup, such as for
     * a package that is not installed, returns null, and because appIcon stays null it is tried
     * again on the next call.
     */
    fun getAppIcon(): Drawable? {
        if (packageName.isNullOrEmpty()) return null
        if (appIcon == null) {
            appIcon = try {
                val packageManager = LibConfig.instance.context.packageManager
                packageManager.getApplicationInfo(packageName!!, 0)
                    .loadIcon(packageManager)
            } catch (e: Throwable) {
                null
            }
        }
        return appIcon
    }
}
