/*
 * Collects app, device, process and network facts, and starts file downloads through the system
 * DownloadManager. Wi-Fi info, the Android id, the local address, the MAC address and a fresh IMSI
 * are read only after ProtocolStore reports the user protocol accepted; otherwise they give null.
 * Failures in the service, reflection and file lookups are caught and become null, 0, "" or a
 * default, with the stack trace printed only in LibConfig debug mode. The OAID and IMSI are kept
 * in AppSettings, so later calls read the stored value. The MAC and process-name lookups choose a
 * method by API level, or fall back to files under /sys or /proc.
 */
package app.util.ui

import android.annotation.SuppressLint
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import app.config2.LibConfig
import e.m.a.b.protocol.ProtocolStore
import e.m.a.b.storage.AppSettings
import app.sdk.channel.reader.ChannelReader
import java.io.BufferedReader
import java.io.FileReader
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object DeviceInfo {

    /**
     * getAppName name
     */
    fun getAppName(context: Context?): String? {
        // A null context gives null at once. Any failure while reading the label, such as a
        // missing package, also gives null.
        return if (context == null) null
        else try {
            val pm = context.packageManager
            val packageInfo = pm?.getApplicationInfo(context.packageName, 0) ?: return null
            pm.getApplicationLabel(packageInfo).toString()
        } catch (e: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * getVersionName version name
     */
    fun getVersionName(context: Context?): String? {
        // A null context, a missing package or a null versionName gives null.
        return if (context == null) null
        else {
            try {
                context.packageManager?.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)?.versionName
            } catch (e: Throwable) {
                if (LibConfig.instance.isDebugMode()) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * getVersionCode version code
     */
    fun getVersionCode(context: Context?): Int {
        // Before API 28 the int versionCode is read. From 28 the long version code is cut to Int,
        // keeping its low 32 bits. A null context, a missing PackageInfo or any failure gives 0.
        return if (context == null) 0 else try {
            val packageInfo = context.packageManager?.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) packageInfo?.versionCode ?: 0 else packageInfo?.longVersionCode?.toInt() ?: 0
        } catch (e: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                e.printStackTrace()
            }
            0
        }
    }

    /**
     * getSdkInt sdk
     */
    val sdkInt: Int
        get() = Build.VERSION.SDK_INT

    /**
     * getModel
     */
    val model: String
        get() = Build.MODEL

    /**
     * getOsVersion
     */
    val osVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * getWifiInfo get wifi info
     */
    fun getWifiInfo(context: Context?): WifiInfo? {
        var wifiInfo: WifiInfo? = null
        // A missing context or an unaccepted user protocol gives null before the system service is
        // touched. Errors from the Wi-Fi service are swallowed and also give null.
        if (context != null) {
            val userAccepted = ProtocolStore.isUserProtocolAccepted()
            if (!userAccepted) return wifiInfo
        } else
            return wifiInfo
        try {
            val appContext = context.applicationContext
            //WifiManager.getConnectionInfo()方法需要ACCESS_WIFI_STATE权限
            val wifiManager = appContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            wifiInfo = wifiManager?.connectionInfo
        } catch (e: Throwable) {
        }
        return wifiInfo
    }

    /**
     * androidId AndroidId with all 0s is possible
     */
    fun getAndroidId(context: Context?): String? {
        // Consent is checked before the context, so without consent the answer is null even for a
        // valid context. A failed read also leaves null.
        val userAccepted = ProtocolStore.isUserProtocolAccepted()
        if (!userAccepted) return null
        var androidId: String? = null
        if (context != null) {
            try {
                androidId = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Throwable) {
                if (LibConfig.instance.isDebugMode()) {
                    e.printStackTrace()
                }
            }
        }
        return androidId
    }

    /**
     * screenWidth (px)
     */
    fun getScreenWidth(): Int {
        // Resources.getSystem() gives the system resources' display metrics, so no Context is
        // needed. Height and density work the same way.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * screenHeight (px)
     */
    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * density
     */
    fun getDensity(): Float {
        return Resources.getSystem().displayMetrics.density
    }

    /**
     * brand
     */
    fun getBrand(): String = Build.BRAND

    /**
     * internet address ipv4
     */
    fun getLocalAddress(context: Context?): String? {
        // This needs accepted consent, a connected network and a context. When NetworkUtils
        // reports a mobile network, getIpAddress takes the first non-loopback IPv4 address of any
        // interface. Otherwise the Wi-Fi address is formatted by intToIp. Any failure gives null.
        val userAccepted = ProtocolStore.isUserProtocolAccepted()
        if (!userAccepted) return null
        return if (NetworkUtils.isNetworkConnected(context) && context != null) {
            try {
                if (NetworkUtils.isMobileNetwork(context)) getIpAddress() else getWifiIpAddress(context)
            } catch (e: Throwable) {
                null
            }
        } else null
    }

    /**
     * mac address
     * wlan0 mac address
     */
    fun getMacAddress(context: Context?): String? = if (!ProtocolStore.isUserProtocolAccepted()) null else when {
        // The method is chosen by API level. Before 23 it uses the Wi-Fi service's address, on
        // exactly 23 the wlan0 sysfs file, and from 24 the wlan0 network interface. Without
        // consent the answer is null.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> getWifiMacAddress(context)

        //Android 6.0
        Build.VERSION.SDK_INT in 23..23 -> getWifiMacFromFile()

        //Android 7.0+
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> getWifiMacFromInterfaces()
        else -> null
    }

    /**
     * Placeholder
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getPlaceholder(context: Context?): String? {
        // Answers null for any context.
        return null
    }

    /**
     * umeng channel for UMeng standard statistics
     */
    fun getUmengChannel(context: Context?): String {
        // The literal default is returned when the context is null, when ChannelReader finds no
        // channel value, or when the lookup throws.
        var channel = "UMENG_CHANNEL_VALUE"
        if (context != null) {
            try {
                channel = ChannelReader.getChannel(context) ?: "UMENG_CHANNEL_VALUE"
            } catch (e: Throwable) {
                if (LibConfig.instance.isDebugMode()) {
                    e.printStackTrace()
                }
            }
        }
        return channel
    }

    /**
     * oaid
     */
    fun setAppOaid(oaid: String?) {
        // Stores the value in AppSettings under the key that getAppOaid reads. A null value is
        // handed to AppSettings as it is.
        AppSettings.putString("sp_app_oaid_key", oaid)
        Log.d("setAppOaid", oaid ?: "oaid=null")
    }

    /**
     * get oaid from cache
     */
    fun getAppOaid(): String? {
        // Reads back what setAppOaid stored, or null when nothing was stored.
        val oaid = AppSettings.getString("sp_app_oaid_key", null)
        Log.d("getAppOaid", oaid ?: "strTest=null")
        return oaid
    }

    /**
     * 获取包名
     */
    fun getPackageName(context: Context?): String? = context?.packageName

    /**
     * imsi Android Q not available
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImsi(context: Context?): String? {
        // A stored IMSI is returned first, before consent is checked. Only when none is stored is
        // the telephony service asked, and a non-empty answer is then kept for later calls.
        val imsi = getStoredImsi()
        if (!imsi.isNullOrEmpty()) {
            return imsi
        }
        val userAccepted = ProtocolStore.isUserProtocolAccepted()
        if (!userAccepted) return null
        var implicitIMSI: String? = null
        if (context != null) {
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                implicitIMSI = tm?.subscriberId
                //没取到，把自动获取成功的结果存入本地 下次就不用再取了
                setImsiStorage(implicitIMSI)
            } catch (e: Throwable) {
                //ignore
            }
        }
        return implicitIMSI
    }

    fun setImsiStorage(imsi: String?) {
        // Null or empty values are not written, so a failed lookup never replaces a stored IMSI.
        if (!imsi.isNullOrEmpty()) {
            AppSettings.putString("sp_imsi_storage_key", imsi)
        }
    }

    fun getStoredImsi(): String? {
        return AppSettings.getString("sp_imsi_storage_key")
    }

    /**
     * 配合(@android.annotation.SuppressLint("PrivateApi"))
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getProcessName(): String? {
        var currentProcessName: String? = null
        // From API 28 the public Application.getProcessName is used. Below 28, the static
        // ActivityThread.currentProcessName is called by reflection, and any failure there leaves
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            currentProcessName = Application.getProcessName()
        } else {
            try {
                val activityThread = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
                val methodNameActivityThread = activityThread?.getDeclaredMethod("currentProcessName")
                methodNameActivityThread?.isAccessible = true
                currentProcessName = methodNameActivityThread?.invoke(null) as? String
            } catch (e: Throwable) {
            }
        }
        return currentProcessName
    }

    /**
     * Get wlan0 mac address via file (Android 6.0)
     *
     * @return the mac from file
     */
    fun getWifiMacFromFile(): String? {
        var wifiMac: String? = null
        try {
            // Reads the first line of the wlan0 address file through a shell command. The process
            // is destroyed even when reading fails, and the line is trimmed. Any failure gives
            // null.
            val shell = "cat /sys/class/net/wlan0/address"
            val pb = Runtime.getRuntime().exec(shell)
            try {
                val input = LineNumberReader(InputStreamReader(pb.inputStream))
                wifiMac = input.use { it.readLine() }
            } finally {
                pb.destroy()
            }
            if (wifiMac != null) {
                wifiMac = wifiMac.trim()
            }
            return wifiMac
        } catch (e: Throwable) {
        }
        return wifiMac
    }

    /**
     * Get network card mac via NetworkInterface (Android 7.0+)
     *
     * @return the mac from interfaces
     */
    fun getWifiMacFromInterfaces(): String? {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (ni in interfaces) {
                // Only the first interface named wlan0 counts. If it has no hardware address, the
                // method answers null without looking at other interfaces.
                if (!ni.name.equals("wlan0", ignoreCase = true))
                    continue
                val byteArr = ni.hardwareAddress
                if (byteArr != null) {
                    val sbMac = StringBuilder()
                    for (element in byteArr) {
                        // Each byte becomes two upper-case hex digits and a colon, so bytes 0x0A
                        // and 0xFF build "0A:FF:". The trailing colon is then cut, giving "0A:FF".
                        sbMac.append(String.format("%02X:", element))
                    }
                    if (sbMac.isNotEmpty())
                        sbMac.deleteCharAt(sbMac.length - 1)
                    return sbMac.toString()
                }
                return null
            }
        } catch (e: Throwable) {
        }
        return null
    }


    /**
     * @param context
     * @return return the context current process name.
     */
    fun getCurrentProcessName(context: Context?): String? {
        // Tries getProcessName first. When that gives null or empty, it falls back to the cmdline
        // file of the current pid.
        var processName = getProcessName()
        if (processName.isNullOrEmpty()) {
            processName = getProcessNameByPid(android.os.Process.myPid())
        }
        return processName
    }


    fun getProcessNameByPid(processId: Int): String? {
        var mReader: BufferedReader? = null
        try {
            // The reader is closed in finally on every path. A failed open or read gives null.
            mReader = BufferedReader(FileReader("/proc/$processId/cmdline"))
            val cmdline = mReader.readLine()
            if (cmdline.isEmpty()) return null
            // cmdline ends with NUL characters, which are trimmed too
            return cmdline.trim { it <= ' ' }
        } catch (e: Throwable) {
        } finally {
            closeQuietly(mReader)
        }
        return null
    }

    fun isMainProcess(context: Context): Boolean {
        try {
            val packageName = context.packageName
            var processName = getProcessName()
            if (processName.isNullOrEmpty()) {
                processName = getProcessNameByPid(android.os.Process.myPid())
            }
            // Only a process named exactly like the package counts as main. A process whose name
            // differs, such as one with a ":" suffix, gives false, as do a missing name and any
            // failure.
            return !processName.isNullOrEmpty() && processName == packageName
        } catch (e: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun intToIp(i: Int): String {
        return (i and 0xFF).toString() + "." + (i shr 8 and 0xFF) + "." + (i shr 16 and 0xFF) + "." + (i shr 24 and 0xFF)
    }

    /**
     * @return the wifi ip address
     */
    fun getWifiIpAddress(context: Context): String? {
        try {
            val appContext = context.applicationContext
            val wifiManager = appContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifiManager?.connectionInfo ?: return null
            // The connection's int address is passed to intToIp. A missing service or connection
            // info gives null, as does any failure.
            val ip_Int = wifiInfo.ipAddress
            val sb_ip = intToIp(ip_Int)
            return sb_ip
        } catch (e: Throwable) {
        }

        return null
    }

    /**
     * getMacAddress
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getWifiMacAddress(context: Context?): String? {
        if (context == null) return null
        try {
            val appContext = context.applicationContext
            val wifiManager = appContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifiManager?.connectionInfo ?: return null
            val macAddress = wifiInfo.macAddress
            if (!macAddress.isNullOrEmpty()) {
                // The address is upper-cased with the English locale, so the result does not
                // depend on the device language. An empty address gives null.
                return macAddress.uppercase(Locale.ENGLISH)
            }
        } catch (e: Throwable) {
        }
        return null
    }

    /**
     * ip
     */
    fun getIpAddress(): String {
        val ipStrDef = ""
        try {
            // Walks every interface and returns the first IPv4 address that is not loopback. No
            // interfaces, no such address, or a failure gives the empty string.
            val networkInterfaces = NetworkInterface.getNetworkInterfaces() ?: return ipStrDef
            for (networkInterface in Collections.list(networkInterfaces)) {
                for (inetAddress in Collections.list(networkInterface.inetAddresses)) {
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress ?: ipStrDef
                    }
                }
            }
        } catch (e: Exception) {
        }

        return ipStrDef
    }

    /**
     * @param url
     * @param mimeType
     */
    fun downloadFile(context: Context?, url: String?, mimeType: String?): Boolean {
        // Returns true both when the URL is already queued, where only a toast is shown, and when
        // a new request is enqueued. It returns false for a null context, an empty URL or a
        // failure.
        if (context == null || url.isNullOrEmpty()) return false
        return try {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val isDownloading = isDownloading(downloadManager, url)
            if (isDownloading) {
                ToastUtils.showToast("已加入下载队列")
            } else {
                val request = DownloadManager.Request(Uri.parse(url))
                val fileName = getFileName(url)
                // The file goes to the public Downloads directory under the name getFileName
                // derives from the URL. The notification stays visible after the download
                // completes.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // A URL ending in ".apk" always gets the package archive MIME type and ignores
                // mimeType. Other URLs use mimeType when it is given.
                if (url.endsWith(".apk")) {
                    request.setMimeType("application/vnd.android.package-archive")
                } else if (mimeType != null) {
                    request.setMimeType(mimeType)
                }
                //如果不设置，默认会根据url进行猜测
                downloadManager?.enqueue(request)
            }
            true
        } catch (e: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                e.printStackTrace()
            }
            false
        }
    }

    fun getFileName(path: String?): String {
        if (path.isNullOrEmpty()) {
            return System.currentTimeMillis().toString()
        }
        return try {
            // The query is cut first and then the last path segment is kept, so "dir/app.apk?v=2"
            // gives "app.apk". An empty path or a failure gives the current time in milliseconds.
            val subPath = path.substringBefore("?").substringAfterLast("/")
            subPath.split("/").filter { it != "." && it != ".." }.joinToString("/")
        } catch (e: Exception) {
            System.currentTimeMillis().toString()
        }
    }

    @SuppressLint("Range")
    fun isDownloading(downloadManager: DownloadManager?, url: String?): Boolean {
        if (downloadManager == null || url.isNullOrEmpty()) return false
        val query = DownloadManager.Query()
        // The query has no filter, so every download the DownloadManager knows is scanned. A row
        // with the same URI counts unless its status is failed, so pending, running, paused and
        // finished downloads all count as downloading.
        val cursor = downloadManager.query(query)
        var hasDownloading = false
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                if (url == uri) {
                    if (status != DownloadManager.STATUS_FAILED) {
                        hasDownloading = true
                        break
                    }
                }
            }
        }
        // The cursor is closed whether or not a match was found.
        closeQuietly(cursor)
        return hasDownloading
    }
}
