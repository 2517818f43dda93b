/*
 * Initializes the TTAdSdk ad SDK and, only after it reports success, the DPSdk content SDK. init
 * delegates to initCsj, which builds the ad config with a custom privacy controller and passes
 * CsjInitCallback; only that callback's success path calls initDpSdk, so a failed ad init leaves
 * the content SDK uninitialized. Exceptions from either setup are caught and printed only in debug
 * mode. Both privacy controllers refuse location and phone-state access.
 */
package ad.sdk

import android.app.Application
import app.config2.LibConfig
import app.util.ui.DeviceInfo
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTLocation
import e.m.a.b.log.Logger
import ad.config.AdConfig

object CsjProviderManager {
    fun init(application: Application?) {
        initCsj(application)
    }

    /**
     * One shared instance goes into every TTAdConfig that initCsj builds; it supplies device
     * identifiers while refusing location and phone state.
     */
    private val customController = AdCustomController()

    /**
     * Returns whatever TTAdSdk holds; it does not check whether initCsj has run.
     */
    fun getAdManager(): TTAdManager? {
            return TTAdSdk.getAdManager()
        }

    fun initCsj(application: Application?) {
        // A null application skips initialization without logging anything.
        if (application == null) return

        try {
            val ttConfig = TTAdConfig.Builder()
                .appId(AdConfig.appId)
                .useTextureView(true)
                .appName(DeviceInfo.getAppName(application))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(LibConfig.isDebugMode())
                .supportMultiProcess(true)
                .needClearTaskReset()
                .customController(customController)
                .build()
            // Completion is reported through CsjInitCallback, so any setup that needs the SDK
            // ready belongs in success().
            TTAdSdk.init(
                application,
                ttConfig,
                CsjInitCallback(application)
            )
        } catch (ignored: Throwable) {
            if (LibConfig.isDebugMode()) ignored.printStackTrace()
        }
    }

    private class CsjInitCallback(private val application: Application?) : TTAdSdk.InitCallback {
        override fun success() {
            // 穿山甲初始化成功后再初始化内容 SDK
            initDpSdk(application)
            Logger.errorWithTag("CsjProviderManager","TTAdSdk isInitSuccess")
        }

        override fun fail(code: Int, message: String?) {
            // Only logs the failure; the content SDK is not started on this path.
            Logger.errorWithTag("CsjProviderManager","TTAdSdk initFailed $message")
        }
    }

    private fun initDpSdk(application: Application?) {
        if (application == null) {
            return
        }
        try {
            // newUser, aliveSeconds and interestType are fixed literals, not read from AdConfig.
            val builder = DPSdkConfig.Builder()
                .debug(LibConfig.isDebugMode())
                .newUser(false)
                .aliveSeconds(0)
                .needInitAppLog(false)
                .interestType(10)
                .initListener(DpInitListener())
            builder.luckConfig(
                DPSdkConfig.LuckConfig()
                    .application(application)
                    .enableLuck(false)
            )
            val config = builder.build()
            // The privacy controller is set on the built config before DPSdk.init receives that
            // config.
            config.setPrivacyController(DpPrivacyController())
            // The file name is handed to the SDK as given; the result is reported through
            // DpInitListener, and exceptions land in the catch below.
            DPSdk.init(application, "novel_config.json", config)
        } catch (err: Throwable) {
            if (LibConfig.isDebugMode()) err.printStackTrace()
        }
    }

    private class DpInitListener : DPSdkConfig.InitListener {
        override fun onInitComplete(isSuccess: Boolean, msg: String?) {
            Logger.errorWithTag("CsjProviderManager","VideoDP onInitComplete $isSuccess,,,msg:$msg")
        }
    }

    private class DpPrivacyController : IDPPrivacyController() {

        override fun isTeenagerMode(): Boolean {
            // Always reports teenager mode as off.
            return false
        }

    }

    private class AdCustomController : TTCustomController() {

        override fun isCanUseLocation(): Boolean {
            return false
        }

        override fun getTTLocation(): TTLocation? {
            return null
        }

        override fun isCanUsePhoneState(): Boolean {
            return false
        }

        override fun getDevImei(): String? {
            // Supplies DeviceInfo.getPlaceholder instead of reading phone state, in line with
            // isCanUsePhoneState returning false.
            return DeviceInfo.getPlaceholder(LibConfig.context)
        }

        override fun getDevOaid(): String? {
            return DeviceInfo.getAppOaid()
        }


    }

}
