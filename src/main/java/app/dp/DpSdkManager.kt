package app.dp

import android.app.Application
import com.bytedance.pangrowth.reward.api.RewardConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import e.m.a.b.log.Logger

/**
 * Content SDK set-up on behalf of the reward SDK.
 */
object DpSdkManager {
    private const val TAG = "DpSdkManager"

    /**
     * The settings file in assets, as for the app's own content SDK init.
     */
    private const val CONFIG_FILE = "novel_config.json"

    /**
     * Initialises the content SDK with the reward config; the callback gets the SDK's result. When the
     * SDK is already up, it answers true at once.
     */
    fun initByReward(application: Application, config: RewardConfig, callback: DpInitCallback?) {
        if (DPSdk.isInitSuccess()) {
            callback?.onResult(true)
            return
        }
        val dpConfig = DPSdkConfig.Builder()
            .debug(config.isDebug)
            .needInitAppLog(false)
            .initListener(object : DPSdkConfig.InitListener {
                override fun onInitComplete(isSuccess: Boolean, msg: String?) {
                    Logger.debugWithTag(TAG, "initByReward complete $isSuccess, $msg")
                    callback?.onResult(isSuccess)
                }
            })
            .build()
        DPSdk.init(application, CONFIG_FILE, dpConfig)
    }

    /**
     * The developer initialised the content SDK: the reward side uses that instance as it is.
     */
    fun injectCallbacks() {
        Logger.debugWithTag(TAG, "injectCallbacks, content sdk ready: ${DPSdk.isInitSuccess()}")
    }
}
