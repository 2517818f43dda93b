/*
 * Image button that fades when disabled or pressed, using an AlphaViewHelper read from the XML
 * attributes; the setters switch each effect and the overrides forward every enabled or pressed
 * change.
 */
package com.callerix.phone.jbui.alpha

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import app.view.alpha.AlphaViewHelper

open class JBUIAlphaImageButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    val alphaHelper = AlphaViewHelper(this)

    init {
        alphaHelper.loadAttributes(context, attrs, defStyleAttr)
    }

    fun setChangeAlphaWhenDisable(changeAlphaWhenDisable: Boolean) {
        alphaHelper.disabledEnabled = changeAlphaWhenDisable
    }

    fun setChangeAlphaWhenPress(changeAlphaWhenPress: Boolean) {
        alphaHelper.pressedEnabled = changeAlphaWhenPress
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alphaHelper.applyEnabledState(this, enabled)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alphaHelper.applyPressedAlpha(this, pressed)
    }

}
