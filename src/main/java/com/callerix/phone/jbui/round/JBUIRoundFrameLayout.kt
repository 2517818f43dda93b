/*
 * Puts a RoundDrawable background, read from the layout attributes, behind the alpha FrameLayout.
 * The fill and border colour setters then edit that drawable in place, so corners and stroke
 * survive.
 */
package com.callerix.phone.jbui.round

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.annotation.ColorInt

import app.lib.ui.view.helper.ViewBackgroundHelper
import app.view.round.RoundDrawable
import com.callerix.phone.jbui.alpha.JBUIAlphaFrameLayout

class JBUIRoundFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : JBUIAlphaFrameLayout(context, attrs, defStyleAttr) {
    private var roundDrawable: RoundDrawable? = null

    init {
        val drawable = RoundDrawable.create(context, attrs, defStyleAttr)
        roundDrawable = drawable
        ViewBackgroundHelper.applyBackground(this, drawable)
    }

    /**
     * super is not called, so corners and stroke stay. If this runs before init assigns
     * roundDrawable, it does nothing.
     */
    override fun setBackgroundColor(color: Int) {
        roundDrawable?.setColor(color)
    }

    /**
     * A ColorStateList lets the fill colour follow the layout's drawable states through the same
     * drawable.
     */
    fun setBackgroundColorStateList(colors: ColorStateList?) {
        roundDrawable?.setColor(colors)
    }

    /**
     * 设置边框颜色
     * @param color 颜色值
     */
    fun setStrokeColor(@ColorInt color: Int) {
        // Reuses the current stroke width, so a width of 3 stays 3 with the new colour.
        roundDrawable?.setStroke(roundDrawable?.getStrokeWidth() ?: 0, color)
    }
}
