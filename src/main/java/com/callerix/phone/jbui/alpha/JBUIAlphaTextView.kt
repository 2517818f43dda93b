package com.callerix.phone.jbui.alpha

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.view.alpha.AlphaViewHelper

/**
 * @param [context] Context
 * @param [attrs] AttributeSet?
 * @param [defStyleAttr] Int
 * 透明度渐变TextView
 *
 */
open class JBUIAlphaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Created after the superclass constructor returns. It reads the same attrs and defStyleAttr,
     * so XML settings for alpha changes apply.
     */
    private val alphaHelper: AlphaViewHelper = AlphaViewHelper(this).apply {
        loadAttributes(context, attrs, defStyleAttr)
        applyEnabledState(this@JBUIAlphaTextView, this@JBUIAlphaTextView.isEnabled)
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
        super.setEnabled(enabled)
        // Called after super so the view's enabled state is already updated when the helper sets
        // alpha.
        // The superclass constructor may call this before alphaHelper is assigned.
        @Suppress("UNNECESSARY_SAFE_CALL")
        alphaHelper?.applyEnabledState(this, enabled)
    }

    /**
     * 点击事件时透明度变化监听
     *
     * @param [pressed] Boolean
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Same order as setEnabled: pressed state first, then alpha.
        alphaHelper.applyPressedAlpha(this, pressed)
    }
}
