/*
 * Gives the alpha button a RoundDrawable background built from its layout attributes, and sends
 * fill colour changes to that drawable instead of replacing it.
 */
package com.callerix.phone.jbui.round

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import app.lib.ui.view.helper.ViewBackgroundHelper
import app.view.round.RoundDrawable
import com.callerix.phone.jbui.alpha.JBUIAlphaButton

class JBUIRoundButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : JBUIAlphaButton(context, attrs, defStyleAttr) {
    private var roundDrawable: RoundDrawable? = null

    init {
        val drawable = RoundDrawable.create(context, attrs, defStyleAttr)
        roundDrawable = drawable
        ViewBackgroundHelper.applyBackground(this, drawable)
    }


    /**
     * Without super, the rounded background keeps its corners and only its fill colour changes.
     */
    override fun setBackgroundColor(color: Int) {
        roundDrawable?.setColor(color)
    }

    fun setBackgroundColorStateList(colors: ColorStateList?) {
        roundDrawable?.setColor(colors)
    }


}
