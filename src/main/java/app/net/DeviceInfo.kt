/*
 * Collects device, app, network and identifier values into a flat string map, and builds a
 * User-Agent from the app's package and version. Both read LibConfig.context, which has to be set
 * before either is called. Most values fall back to an empty string when their lookup returns
 * null; androidId instead is left out entirely when null or empty. Each call builds a fresh map.
 */
package app.net

import android.content.Context
import app.config2.LibConfig
import app.util.ui.DeviceInfo as DeviceUtils
import app.util.ui.ScreenUtils
import java.util.HashMap

/**
 * 设备信息收集器
 */
object DeviceInfo {

    /**
     * 获取设备参数
     */
    fun getDeviceParams(): Map<String, String> {
        val context: Context = LibConfig.context
        // Resolution is written height first, e.g. 2400*1080 for a screen 1080 wide and 2400 tall;
        // values passed through string templates would show a null as the text null.
        return HashMap<String, String>().apply {
            // 品牌
            put("brand", DeviceUtils.getBrand())
            // 型号
            put("model", DeviceUtils.model)
            // Android ID
            DeviceUtils.getAndroidId(context)
                ?.takeIf { it.isNotEmpty() }
                ?.let { put("androidId", it) }
            // 版本号
            put("version-code", "${DeviceUtils.getVersionCode(context)}")
            put("version-name", "${DeviceUtils.getVersionName(context)}")
            // 系统
            put("os", "Android")
            put("os-version", DeviceUtils.osVersion)
            // 包名
            put("pkg-name", "${DeviceUtils.getPackageName(context)}")
            // 渠道
            put("channel", DeviceUtils.getUmengChannel(context))
            // 分辨率
            put("resolution", "${ScreenUtils.getScreenHeight()}*${ScreenUtils.getScreenWidth()}")
            // SDK 版本
            put("os-sdk-version", "${DeviceUtils.sdkInt}")
            // 本地 IP
            put("client-ip", DeviceUtils.getLocalAddress(context) ?: "")
            // OAID
            put("oaid", DeviceUtils.getAppOaid() ?: "")
            // IMEI
            put("imei", DeviceUtils.getPlaceholder(context) ?: "")
            // IMSI
            put("imsi", DeviceUtils.getImsi(context) ?: "")

            // MAC 地址
            put("macAddress", DeviceUtils.getMacAddress(context) ?: "")
            // WiFi SSID
            put(
                "wifiSsid",
                DeviceUtils.getWifiInfo(context)?.ssid
                    ?: "",
            )
            // WiFi BSSID
            put(
                "wifiBssid",
                DeviceUtils.getWifiInfo(context)?.bssid
                    ?: "",
            )
        }
    }

    /**
     * 获取 User-Agent
     */
    fun getUserAgent(): String? {
        val context: Context = LibConfig.context
        val packageName = context.packageName
        // The context's package name is passed, so buildPackageUserAgent appends the package and
        // version suffix whenever it finds a base agent.
        return UserAgentBuilder.buildPackageUserAgent(
            context,
            packageName,
            DeviceUtils.getVersionName(context),
            DeviceUtils.getVersionCode(context),
        )
    }
}
