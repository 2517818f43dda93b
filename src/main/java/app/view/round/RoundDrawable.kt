/*
 * Builds a GradientDrawable from JBUIRoundBaseView attributes with a solid or gradient fill, a
 * stroke, and per-corner, uniform or automatic corner radii. create reads every attribute first,
 * recycles the TypedArray, then configures a fresh RoundDrawable. When autoRadius is on, each
 * bounds change resets the corner radius to half the shorter side, which gives pill or circle
 * ends. create turns this off whenever an explicit radius is given. Any failure while reading or
 * building makes create return null.
 */
package app.view.round

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.util.AttributeSet
import com.callerix.phone.jbui.R
import kotlin.math.min

class RoundDrawable : GradientDrawable() {

    /**
     * Defaults to on, but create sets it from the attributes, so only RoundDrawables built
     * elsewhere keep the default.
     */
    private var autoRadius: Boolean = true
    /**
     * Kept alongside setStroke so the width in pixels can be read back through getStrokeWidth.
     */
    var strokeWidthPx = 0
        private set

    fun getStrokeWidth() = strokeWidthPx

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        // 自动圆角：取宽高较小值的一半
        if (autoRadius && bounds != null) {
            // For example, bounds of 200 by 80 px give a corner radius of 40, which rounds the
            // short ends fully.
            setCornerRadius(min(bounds.width(), bounds.height()) / 2f)
        }
    }

    companion object Factory {

        fun create(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int
        ): RoundDrawable? {
            try {
                if (context == null) return null
                val a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.JBUIRoundBaseView,
                    defStyleAttr,
                    0
                )

                // 背景 & 描边
                val bgColor: ColorStateList? = a.getColorStateList(R.styleable.JBUIRoundBaseView_jbui_backgroundColor)
                val strokeColor = a.getColorStateList(R.styleable.JBUIRoundBaseView_jbui_borderColor)
                val strokeWidth = a.getDimensionPixelSize(R.styleable.JBUIRoundBaseView_jbui_borderWidth, 0)

                // 统一读取所有圆角属性
                var isRadiusAdjustBounds =
                    a.getBoolean(R.styleable.JBUIRoundBaseView_jbui_isRadiusAdjustBounds, false)
                val radius = a.getDimensionPixelSize(R.styleable.JBUIRoundBaseView_jbui_radius, 0)

                val topLeft =
                    a.getDimensionPixelSize(R.styleable.JBUIRoundBaseView_jbui_radiusTopLeft, 0)
                val topRight =
                    a.getDimensionPixelSize(R.styleable.JBUIRoundBaseView_jbui_radiusTopRight, 0)
                val bottomLeft =
                    a.getDimensionPixelSize(R.styleable.JBUIRoundBaseView_jbui_radiusBottomLeft, 0)
                val bottomRight =
                    a.getDimensionPixelSize(R.styleable.JBUIRoundBaseView_jbui_radiusBottomRight, 0)

                // 渐变参数
                val gradientEnabled =
                    a.getBoolean(R.styleable.JBUIRoundBaseView_jbui_gradient_enable, false)
                val startColor =
                    a.getColor(R.styleable.JBUIRoundBaseView_jbui_gradient_startColor, 0)

                // hasValue is needed because a transparent centre colour of 0 would look the same
                // as a missing one.
                val hasCenter =
                    a.hasValue(R.styleable.JBUIRoundBaseView_jbui_gradient_centerColor)
                val centerColor =
                    a.getColor(R.styleable.JBUIRoundBaseView_jbui_gradient_centerColor, 0)

                val endColor =
                    a.getColor(R.styleable.JBUIRoundBaseView_jbui_gradient_endColor, 0)
                val angle =
                    a.getInt(R.styleable.JBUIRoundBaseView_jbui_gradient_angle, 0)
                val shapeType =
                    a.getInt(R.styleable.JBUIRoundBaseView_jbui_gradient_shape, 0)

                a.recycle()

                // 创建 RoundDrawable
                val drawable = RoundDrawable()


                // With a gradient, the background colour list is ignored, and without a centre
                // colour only two stops are used.
                if (gradientEnabled) {
                    val colors = if (hasCenter) {
                        intArrayOf(startColor, centerColor, endColor)
                    } else {
                        intArrayOf(startColor, endColor)
                    }
                    drawable.colors = colors
                    drawable.orientation = angleToOrientation(angle)
                } else {
                    drawable.color = bgColor
                }

                // The shape integer is passed straight through, so the default 0 is
                // GradientDrawable.RECTANGLE.
                drawable.shape = shapeType

                drawable.strokeWidthPx = strokeWidth

                drawable.setStroke(strokeWidth, strokeColor)


                // 圆角：优先四角，否则统一圆角
                if (topLeft > 0 || topRight > 0 || bottomLeft > 0 || bottomRight > 0) {
                    // Any non-zero corner wins over the uniform radius. The array holds x and y
                    // radius pairs in the order top-left, top-right, bottom-right, bottom-left.
                    drawable.cornerRadii = floatArrayOf(
                        topLeft.toFloat(), topLeft.toFloat(),
                        topRight.toFloat(), topRight.toFloat(),
                        bottomRight.toFloat(), bottomRight.toFloat(),
                        bottomLeft.toFloat(), bottomLeft.toFloat()
                    )
                    // 如果配置四个corner，就都不设置自动圆角了
                    isRadiusAdjustBounds = false
                } else {
                    drawable.cornerRadius = radius.toFloat()
                    // An explicit uniform radius disables auto radius; with a radius of 0, the
                    // attribute decides.
                    if (radius > 0) {
                        isRadiusAdjustBounds = false
                    }
                }

                drawable.autoRadius = isRadiusAdjustBounds

                return drawable
            } catch (e: Throwable) {
            }

            return null
        }

        /** 角度转换成 Gradient Orientation */
        private fun angleToOrientation(angle: Int): Orientation {
            // Normalises any angle, including negatives, to 0 through 359. For example, -45
            // becomes 315 and maps to TL_BR, while angles off the 45-degree steps, such as 30,
            // fall back to LEFT_RIGHT.
            val a = ((angle % 360) + 360) % 360

            return when (a) {
                0 -> Orientation.LEFT_RIGHT
                45 -> Orientation.BL_TR
                90 -> Orientation.BOTTOM_TOP
                135 -> Orientation.BR_TL
                180 -> Orientation.RIGHT_LEFT
                225 -> Orientation.TR_BL
                270 -> Orientation.TOP_BOTTOM
                315 -> Orientation.TL_BR
                else -> Orientation.LEFT_RIGHT
            }
        }
    }

}
