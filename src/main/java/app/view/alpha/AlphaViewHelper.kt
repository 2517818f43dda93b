/*
 * Keeps a view's alpha in step with its pressed and enabled states. loadAttributes fills the
 * switches and alpha values from JBUIAlphaBaseView attributes. applyEnabledState and
 * applyPressedAlpha then set the target's alpha for a given enabled or pressed state. The target
 * is held weakly, so both apply calls do nothing once the view has been collected.
 */
package app.view.alpha

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.callerix.phone.jbui.R
import java.lang.ref.WeakReference

class AlphaViewHelper constructor(
    target: View,
    // 按压透明度
    private var pressedAlpha: Float = 0.6f,
    // disabled 透明度
    private var disabledAlpha: Float = 0.6f
) {
    // 按压开关
    var pressedEnabled: Boolean = false

    // disabled 开关（读取属性时直接写入，不刷新 alpha）
    private var disabledAlphaEnabled: Boolean = false

    /**
     * Unlike the raw field, setting this re-applies the alpha for the target's current enabled
     * state at once.
     */
    var disabledEnabled: Boolean
        get() = disabledAlphaEnabled
        set(value) {
            disabledAlphaEnabled = value
            // 状态变化时，立刻刷一次 alpha（即使没有 Touch 事件）
            val v = targetRef.get()
            if (v != null) {
                applyEnabledState(v, v.isEnabled)
            }
        }
    // 普通状态下的透明度

    private var normalAlpha = 1f
    // 防泄漏
    private var targetRef = WeakReference(target)

    /**
     * Attribute values replace the constructor's alphas, and a missing attribute falls back to
     * false and 0.6. Because the disabled switch is written to the raw field, the new setting
     * shows only after applyEnabledState or applyPressedAlpha is next called.
     */
    fun loadAttributes(context: Context?, attrs: AttributeSet?, defStyle: Int) {
        try {
            if (context == null) return
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.JBUIAlphaBaseView,
                defStyle,
                0
            )
            // pressed alpha
            pressedEnabled = ta.getBoolean(R.styleable.JBUIAlphaBaseView_jbui_alpha_pressed_enable, false)
            pressedAlpha = ta.getFloat(R.styleable.JBUIAlphaBaseView_jbui_alpha_pressed_value, 0.6f)

            // disabled alpha
            disabledAlphaEnabled = ta.getBoolean(R.styleable.JBUIAlphaBaseView_jbui_alpha_disabled_enable, false)
            disabledAlpha = ta.getFloat(R.styleable.JBUIAlphaBaseView_jbui_alpha_disabled_value, 0.6f)

            ta.recycle()
        } catch (e: Throwable) {
        }
    }

    /**
     * 应用 enabled 状态对应的透明度
     * 透明度策略：
     * 1.若关闭 disabledEnabled，使用普通的 normalAlpha
     * 2.若开启，enabled =true 使用普通的 normalAlpha，否则应用 disabledAlpha
     *
     */
    fun applyEnabledState(view: View, enabled: Boolean) {
        val v = targetRef.get() ?: return
        val alpha = when {
            !disabledEnabled -> normalAlpha // 关闭 → 使用普通透明度
            enabled -> normalAlpha      // enabled 时还原透明度
            else -> disabledAlpha       // disabled → 应用透明度
        }

        // view 不是目标自身时，同步目标的 enabled 状态
        if (view != v && v.isEnabled != enabled) {
            v.isEnabled = enabled
        }

        v.alpha = alpha
    }

    /**
     * 处理按压时的 alpha 变化
     */
    fun applyPressedAlpha(view: View, pressed: Boolean) {
        val v = targetRef.get() ?: return
        // Pressed alpha needs the switch, an actual press and a clickable view; for example, an
        // enabled view that is not clickable stays at normalAlpha while pressed. A disabled view
        // takes disabledAlpha only when that switch is on, and otherwise its alpha is left
        // unchanged.
        if (view.isEnabled) {
            v.alpha = if (pressedEnabled && pressed && view.isClickable) {
                pressedAlpha
            } else {
                normalAlpha
            }
        } else {
            // disabled 状态优先
            if (disabledEnabled) v.alpha = disabledAlpha
        }
    }
}
