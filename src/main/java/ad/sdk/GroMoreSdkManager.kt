/*
 * Initializes the GroMore mediation SDK with a config built from AdConfig.appId and DeviceInfo
 * values. init does nothing for a null context and swallows every Throwable silently, even in
 * debug mode, unlike CsjProviderManager. The privacy settings mirror CsjProviderManager's: no
 * location or phone state, with identifiers supplied from DeviceInfo.
 */
package ad.sdk

import android.content.Context
import app.config2.LibConfig
import app.util.ui.DeviceInfo
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMLocation
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMPangleOption
import com.bytedance.msdk.api.v2.GMPrivacyConfig
import ad.config.AdConfig

object GroMoreSdkManager {

    fun init(context: Context?) {
        if (context == null) return
        try {
            GMMediationAdSdk.initialize(context, createAdConfig(context))
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Builds a new GMAdConfig on every call; init uses it once per initialization.
     */
    fun createAdConfig(context: Context): GMAdConfig {
        return GMAdConfig.Builder()
            .setAppId(AdConfig.appId)
            .setAppName(DeviceInfo.getAppName(context))
            .setDebug(LibConfig.isDebugMode())//配置日志输出
            .setPublisherDid(DeviceInfo.getAndroidId(context) ?: "") //设备 ID
            .setOpenAdnTest(false)
            .setPangleOption(
                GMPangleOption.Builder()
                    .setIsPaid(false)
                    .setTitleBarTheme(1)
                    .setAllowShowNotify(true)
                    .setAllowShowPageWhenScreenLock(true)
                    .setDirectDownloadNetworkType(4, 3)
                    .setIsUseTextureView(true)
                    .setNeedClearTaskReset()
                    .setKeywords("")
                    .build()
            )
            .setPrivacyConfig(GroPrivacyConfig())
            .build()
    }

    /**
     * GroMore 隐私配置：不使用定位与手机状态，提供设备标识。
     */
    private class GroPrivacyConfig : GMPrivacyConfig() {
        override fun isCanUseLocation(): Boolean {
            return false
        }

        override fun getTTLocation(): GMLocation? {
            return null
        }

        override fun isCanUsePhoneState(): Boolean {
            return false
        }

        override fun getDevImei(): String? {
            // Supplies the placeholder from DeviceInfo, consistent with isCanUsePhoneState
            // returning false.
            return DeviceInfo.getPlaceholder(LibConfig.context)
        }

        override fun getDevOaid(): String? {
            return DeviceInfo.getAppOaid()
        }

        override fun getAndroidId(): String {
            // Never returns null: a missing Android ID becomes an empty string, matching
            // setPublisherDid.
            return DeviceInfo.getAndroidId(LibConfig.context) ?: ""
        }
    }
}
