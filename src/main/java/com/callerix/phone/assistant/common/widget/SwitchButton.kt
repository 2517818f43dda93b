package com.callerix.phone.assistant.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.changliu8.gamestore.R

/**
 * Two-state switch: a rounded track with a round white thumb. Checked shows the track in the
 * primary color with the thumb on the right; unchecked shows a grey track with the thumb on the
 * left. A click toggles the state (CompoundButton's performClick).
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()
    private val checkedColor = ContextCompat.getColor(context, R.color.project_primary_color)
    private val uncheckedColor = Color.parseColor("#FFDDDDDD")
    private var checkedListener: OnCheckedChangeListener? = null

    init {
        isClickable = true
        isFocusable = true
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    /**
     * Sets the state without telling the listener, so restoring a saved value writes nothing back.
     */
    fun setCheckedImmediatelyNoEvent(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(checkedListener)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((44 * density).toInt(), widthMeasureSpec),
            resolveSize((26 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        trackRect.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
        )
        val radius = trackRect.height() / 2
        paint.color = if (isChecked) checkedColor else uncheckedColor
        canvas.drawRoundRect(trackRect, radius, radius, paint)
        paint.color = Color.WHITE
        val thumbX = if (isChecked) trackRect.right - radius else trackRect.left + radius
        canvas.drawCircle(thumbX, trackRect.centerY(), radius * 0.85f, paint)
    }
}
