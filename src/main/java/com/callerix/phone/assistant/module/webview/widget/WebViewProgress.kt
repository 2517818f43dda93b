/*
 * Draws a filled bar from the left edge whose width is the current progress share of the view
 * width, in the project's primary color. The `progress` setter clamps the value to 0..100 and
 * invalidates. `onLayout` caches the measured size and also invalidates. `onDraw` rebuilds the
 * rectangle from both values on every frame, so a change to either size or progress shows on the
 * next draw.
 */
package com.callerix.phone.assistant.module.webview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.changliu8.gamestore.R

import lib.common.app.base.resource.ResourceUtils

import kotlin.math.max
import kotlin.math.min

class WebViewProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progressValue = 0f
    private val maxProgress = 100f
    /**
     * Zero until the first layout, so any draw before then gives an empty bar.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private val primaryColor = ResourceUtils.getColor(R.color.project_primary_color)
    private val paint = Paint().apply {
        isAntiAlias = true
        color = primaryColor
        style = Paint.Style.FILL
    }
    private val progressRect = RectF()

    var progress: Float
        get() = progressValue
        set(value) {
            // Out-of-range input is pinned rather than rejected, e.g. 150 is stored as 100 and -5
            // as 0.
            progressValue = clampProgress(value)
            invalidate()
        }

    private fun updateRect() {
        progressRect.left = 0f
        progressRect.top = 0f
        // The right edge scales progress against the cached width, e.g. progress 40 on a 500 px
        // view gives 40 * 500 / 100 = 200 px.
        progressRect.right = progressValue * viewWidth / maxProgress
        progressRect.bottom = viewHeight.toFloat()
    }

    private fun clampProgress(progress: Float): Float {
        // The inner `max` raises values below 0, then the outer `min` caps the result at
        // `maxProgress`.
        return min(max(progress, 0f), maxProgress)
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        updateRect()
        canvas.drawRect(progressRect, paint)
    }

    /**
     * The size is cached here so `updateRect` can read it at draw time without measuring again.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width
        viewHeight = height
        invalidate()
    }
}
