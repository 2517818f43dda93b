/*
 * Wraps the StatService calls; init grants authorization first, then sets the key, channel and
 * debug flag before calling start.
 */
package app.stat

import android.content.Context
import app.config2.LibConfig
import app.util.ui.DeviceInfo
import com.baidu.mobstat.StatService

/**
 * 百度统计：同意协议前关闭采集，同意后开启并启动。
 */
object BaiduStatManager {
    private const val APP_KEY = "YOUR_BAIDU_STAT_APP_KEY"

    fun disable(context: Context) {
        StatService.setAuthorizedState(context, false)
    }

    fun init(context: Context) {
        StatService.setAuthorizedState(context, true)
        StatService.setAppKey(APP_KEY)
        StatService.setAppChannel(context, DeviceInfo.getUmengChannel(context), true)
        // Debug logging follows the debug mode in LibConfig.
        StatService.setDebugOn(LibConfig.isDebugMode())
        StatService.start(context)
    }

    fun setOaid(context: Context, oaid: String?) {
        // A null or empty OAID is not passed to StatService.
        if (oaid.isNullOrEmpty()) return
        StatService.setOaid(context, oaid)
    }
}
