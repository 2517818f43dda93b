/*
 * Keeps an in-memory, insertion-ordered map of non-system installed apps keyed by package name,
 * plus a comma-joined string of those names and the last upgrade list returned by the server.
 * fetchUpgrades rebuilds the map in the background, posts an event, then uploads each package's
 * version as JSON. The upload callback stores the reply, flags entries whose remote version code
 * is higher, and posts the event again. refreshOnStart rebuilds the map while in the foreground
 * and reapplies the stored list. Methods that touch the map lock the object's monitor through
 * @Synchronized.
 */
package app.installed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import app.bus.EventBus
import app.config2.LibConfig
import app.event.SimpleEvent
import app.init.FirstStartTracker
import app.lifecycle.AppLifecycle
import e.m.a.b.log.Logger
import app.packagechange.RefreshThrottle
import app.update.model.AppUpdateInfo
import app.update.model.RemoteApkInfo
import app.upgrade.network.UpgradeRepository
import app.util.ui.JsonUtils
import app.util.ui.runInBackground
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

object InstalledAppManager {

    /**
     * LinkedHashMap keeps insertion order, so the report JSON and packageNames list apps in the
     * order they were added.
     */
    private val installedApps = LinkedHashMap<String, AppUpdateInfo>()
    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the explicit
     * getPackageNames function below; only updatePackageNames assigns the value.
     */
    @get:JvmName("packageNames")
    var packageNames: String? = null
        private set
    /**
     * Holds the last server reply so refreshOnStart can reapply it after a rebuild has replaced
     * every map entry.
     */
    private var upgradeList: List<RemoteApkInfo>? = null

    fun setUpgradeList(list: List<RemoteApkInfo>?) {
        upgradeList = list
    }

    /**
     * Asks PackageManager first, with a flag that also matches uninstalled packages that kept
     * their data; getApplicationInfo throws for unknown names, and the catch then answers from the
     * cached map.
     */
    fun isPackageInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        val context = LibConfig.instance.application
        try {
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PackageManager.MATCH_UNINSTALLED_PACKAGES
            } else {
                PackageManager.GET_UNINSTALLED_PACKAGES
            }
            return context.packageManager?.getApplicationInfo(packageName, flag) != null
        } catch (ignored: Throwable) {
            // Fall back to the cached list when the lookup fails
            return containsPackage(packageName)
        }
    }

    /**
     * True only after applyUpgradeInfo has flagged the entry; unknown packages give false.
     */
    @Synchronized
    fun isUpgradeAvailable(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        val info = installedApps[packageName]
        return info?.hasNewVersion ?: false
    }

    /**
     * Nothing is sent while the map is empty, because buildReportBody then returns null; failures
     * are only logged and leave the stored list and the flags unchanged.
     */
    fun uploadInstalledApps() {
        val body = buildReportBody() ?: return
        UpgradeRepository.requestUpgradeList(body, object : UpgradeRepository.ListCallback {
            override fun onSuccess(response: MutableList<RemoteApkInfo>) {
                setUpgradeList(response)
                applyUpgradeInfo(response)
                postUpdateEvent()
            }

            override fun onError(errorMessage: String?) {
                Logger.error("checkInstalledAppUpgrade failure: $errorMessage")
            }
        })
    }

    /**
     * Produces {"list":[{"package","vn","vc"}...],"as_new_user_date":days} and returns null for an
     * empty map or when building the body throws.
     */
    @Synchronized
    private fun buildReportBody(): RequestBody? {
        if (installedApps.isEmpty()) return null
        val root = JSONObject()
        val apps = JSONArray()
        for ((key, info) in installedApps) {
            val item = JSONObject()
            JsonUtils.putString(item, "package", key)
            JsonUtils.putObject(item, "vn", info.appVersionName)
            JsonUtils.putInt(item, "vc", info.appVersionCode)
            JsonUtils.putToArray(apps, item)
        }
        JsonUtils.putObject(root, "list", apps)
        JsonUtils.putInt(root, "as_new_user_date", FirstStartTracker.getDaysSinceFirstStart())
        return try {
            root.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        } catch (ignored: Throwable) {
            null
        }
    }

    fun getPackageNames(): String? = packageNames

    @Synchronized
    fun containsPackage(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return installedApps[packageName] != null
    }

    @Synchronized
    fun getUpdatableApps(): List<AppUpdateInfo> {
        val updatable = ArrayList<AppUpdateInfo>()
        for ((_, info) in installedApps) {
            if (info.hasNewVersion) updatable.add(info)
        }
        return updatable
    }

    /**
     * Order matters: the map is rebuilt and announced first, so listeners see the current apps
     * before the upload reply arrives and triggers a second event.
     */
    fun fetchUpgrades() {
        try {
            runInBackground {
                refreshInstalledApps()
                postUpdateEvent()
                uploadInstalledApps()
            }
        } catch (t: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Marks the throttle before refreshing; reapplying upgradeList restores upgrade details,
     * because the rebuild creates a fresh AppUpdateInfo for every package.
     */
    fun refreshOnStart() {
        if (!AppLifecycle.isForeground()) return
        RefreshThrottle.markRefreshed()
        refreshInstalledApps()
        applyUpgradeInfo(upgradeList)
        postUpdateEvent()
    }

    @Synchronized
    fun addPackage(packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        if (installedApps[packageName] == null) {
            val info = AppUpdateInfo()
            info.packageName = packageName
            installedApps[packageName] = info
        }
        updatePackageNames()
    }

    @Synchronized
    fun removePackage(packageName: String?) {
        if (!packageName.isNullOrEmpty()) {
            installedApps.takeIf { it.isNotEmpty() }?.remove(packageName)
        }
        updatePackageNames()
    }

    @Synchronized
    private fun applyUpgradeInfo(list: List<RemoteApkInfo>?) {
        if (list == null) return
        for (remote in list) {
            val info = installedApps[remote.packageName]
            if (info != null && info.appVersionCode < remote.versionCode) {
                info.hasNewVersion = true
                info.newVersionName = remote.versionName
                info.newVersionCode = remote.versionCode
                info.newApkUrl = remote.apkUrl
                info.newApkMd5 = remote.apkMd5
                info.newIconUrl = remote.iconUrl
                info.newContent = remote.content
                if (!remote.appName.isNullOrEmpty()) {
                    info.appName = remote.appName
                }
                info.newFileSize = remote.apkFileSize
                info.newFileSizeDesc = remote.apkFileSizeDesc
            }
        }
    }

    private fun postUpdateEvent() {
        EventBus.post(SimpleEvent())
    }

    @Synchronized
    private fun refreshInstalledApps() {
        val context = LibConfig.instance.context
        val packageManager = context.packageManager
        val packages = context.packageManager.getInstalledPackages(0)
        if (packages.isNotEmpty()) {
            installedApps.clear()
            for (packageInfo in packages) {
                // Apps with FLAG_SYSTEM set are skipped, so they are never reported or offered
                // upgrades.
                val isSystemApp = (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                if (!isSystemApp) {
                    val info = AppUpdateInfo()
                    info.packageName = packageInfo.packageName
                    info.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString()
                    info.appVersionName = packageInfo.versionName
                    info.appVersionCode = packageInfo.versionCode
                    installedApps[packageInfo.packageName] = info
                }
            }
            updatePackageNames()
        }
        Logger.debugWithTag("devtag",
            "refreshInstalledAppList size=" + packages.size + "  ins=" + installedApps.size)
    }

    /**
     * Appends a comma after each name and then drops the last character, e.g. keys a and b give
     * "a,b," and then "a,b".
     */
    private fun updatePackageNames() {
        if (installedApps.isEmpty()) {
            packageNames = null
            return
        }
        val sb = StringBuilder()
        for ((packageName) in installedApps) {
            if (!packageName.isNullOrEmpty()) {
                sb.append(packageName).append(",")
            }
        }
        val result = sb.toString()
        if (result.isEmpty()) {
            packageNames = null
            return
        }
        packageNames = result.substring(0, result.length - 1)
    }
}
