/*
 * Converts dp and sp values to pixels from the device density, rounding up, and exposes screen
 * metrics from DeviceInfo; dp2px and sp2px are aliases.
 */
package app.util.ui

import android.content.res.Resources
import app.config2.LibConfig
import kotlin.math.ceil

object ScreenUtils {
    @JvmStatic
    fun getDensity(): Float = DeviceInfo.getDensity()

    @JvmStatic
    val scaledDensity: Float
        get() = Resources.getSystem().displayMetrics.scaledDensity

    @JvmStatic
    fun getScreenWidth(): Int = DeviceInfo.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = DeviceInfo.getScreenHeight()

    @JvmStatic
    fun dpToPx(dp: Float): Float {
        // Rounding up keeps small sizes visible: at density 2.75, 1dp gives 2.75 and returns 3.
        return ceil((getDensity() * dp).toDouble()).toFloat()
    }

    @JvmStatic
    fun dp2px(dp: Float): Float {
        return dpToPx(dp)
    }

    @JvmStatic
    fun sp2px(sp: Float): Float {
        return spToPx(sp)
    }

    @JvmStatic
    fun spToPx(sp: Float): Float {
        // 如果开启了字体跨屏适应，不需要 转dp
        if (!LibConfig.instance.isFontAutoMode()) {
            // Without font auto mode, sp is scaled like dp and ignores the system font scale.
            return ceil((getDensity() * sp).toDouble()).toFloat()
        } else {
            return ceil((scaledDensity * sp).toDouble()).toFloat()
        }
    }
}
