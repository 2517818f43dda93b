/*
 * Extension functions and a static-style wrapper that convert dp and sp values to pixels by
 * delegating to ScreenUtils.
 */
package app.util.dimen

import app.util.ui.ScreenUtils

fun Double.dpToPx(): Float {
    return ScreenUtils.dp2px(this.toFloat())
}

fun Int.intToDpPx(): Float {
    return ScreenUtils.dp2px(this.toFloat())
}

fun Int.intToSpPx(): Float {
    return ScreenUtils.sp2px(this.toFloat())
}

object DimensionUtils {
    fun intToDpPx(value: Int): Float = value.intToDpPx()

    fun intToSpPx(value: Int): Float = value.intToSpPx()
}
