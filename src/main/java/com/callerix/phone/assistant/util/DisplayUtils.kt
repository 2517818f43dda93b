package com.callerix.phone.assistant.util

import android.content.res.Resources
import android.util.TypedValue
import app.util.ui.ScreenUtils

/**
 * Unit conversions for views that read sizes in dp or pt.
 */
object DisplayUtils {

    fun dp2px(dp: Float): Float = ScreenUtils.dp2px(dp)

    fun pt2px(pt: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, pt, Resources.getSystem().displayMetrics)
}
