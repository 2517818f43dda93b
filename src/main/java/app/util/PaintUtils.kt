/*
 * Returns the text baseline that centers the paint's top-to-bottom glyph box on centerY.
 */
package app.util

import android.graphics.Paint

object PaintUtils {
    fun getCenteredBaseline(centerY: Float, fontPaint: Paint): Float {
        return centerY + (fontPaint.fontMetrics.bottom - fontPaint.fontMetrics.top) / 2 -
            fontPaint.fontMetrics.bottom
    }
}
