/*
 * Makes a plain View change its alpha when it is pressed or disabled. Each state change reaches
 * the framework first, then an AlphaViewHelper configured from the layout attributes applies the
 * matching alpha, and two setters turn each reaction on or off.
 */
package com.callerix.phone.jbui.alpha

import android.content.Context
import android.util.AttributeSet
import android.view.View

import app.view.alpha.AlphaViewHelper

/**
 * @param [context] Context
 * @param [attrs] AttributeSet?
 * @param [defStyleAttr] Int
 */
open class JBUIAlphaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The helper reads its settings from the same attrs and defStyleAttr the view was built with.
     */
    private val alphaHelper: AlphaViewHelper = AlphaViewHelper(this).apply {
        loadAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Disable状态是否支持透明度渐变
     *
     * @param [changeAlphaWhenDisable] Boolean
     */
    fun setChangeAlphaWhenDisable(changeAlphaWhenDisable: Boolean) {
        alphaHelper.disabledEnabled = changeAlphaWhenDisable
    }

    /**
     * 点击状态是否支持透明度渐变
     *
     * @param [changeAlphaWhenPress] Boolean
     */
    fun setChangeAlphaWhenPress(changeAlphaWhenPress: Boolean) {
        alphaHelper.pressedEnabled = changeAlphaWhenPress
    }

    /**
     * setEnabled
     *
     * @param [enabled] Boolean
     */
    override fun setEnabled(enabled: Boolean) {
        // super goes first so the view already holds the new enabled state when the helper sets
        // alpha.
        super.setEnabled(enabled)
        alphaHelper.applyEnabledState(this, enabled)
    }

    /**
     * 点击事件时透明度变化监听
     *
     * @param [pressed] Boolean
     */
    override fun setPressed(pressed: Boolean) {
        // Same order as setEnabled: the pressed state is updated before the helper reacts.
        super.setPressed(pressed)
        alphaHelper.applyPressedAlpha(this, pressed)
    }

}
