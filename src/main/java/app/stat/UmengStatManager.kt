/*
 * Wraps UMConfigure so that both setup steps use the same APP_KEY and the channel from
 * DeviceInfo.getUmengChannel. preInit also ties SDK logging to debug mode, and init adds the phone
 * device type with an empty final argument.
 */
package app.stat

import android.content.Context
import app.config2.LibConfig
import app.util.ui.DeviceInfo
import com.umeng.commonsdk.UMConfigure

/**
 * 友盟统计：同意协议前只做预初始化，同意后再正式初始化。
 */
object UmengStatManager {
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"

    fun preInit(context: Context) {
        UMConfigure.setLogEnabled(LibConfig.isDebugMode())
        UMConfigure.preInit(context, APP_KEY, DeviceInfo.getUmengChannel(context))
    }

    fun init(context: Context) {
        UMConfigure.init(context, APP_KEY, DeviceInfo.getUmengChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
