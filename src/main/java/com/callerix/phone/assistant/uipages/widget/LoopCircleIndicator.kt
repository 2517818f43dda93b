/*
 * Draws a row of circular page dots for a banner: one dot per page, with the selected dot using
 * selectedWidth and its own color. onMeasure sizes the view and caches both radii and the shared
 * vertical center, and onDraw reads those cached values. When there is at most one page, both
 * methods return early, leaving the superclass size and drawing.
 */
package com.callerix.phone.assistant.uipages.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator

class LoopCircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseIndicator(context, attrs) {
    /**
     * These are starting values taken from config. onMeasure recomputes them before onDraw uses
     * them.
     */
    private var normalRadius = config.normalWidth / 2
    private var selectedRadius = config.selectedWidth / 2
    private var centerY = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = config?.indicatorSize!!
        if (count <= 1) { //当数量<=1时，不需要绘制
            return
        }
        val normalIndicatorWidth = config!!.normalWidth
        val selectedIndicatorWidth = config!!.selectedWidth
        val indicatorSpace = config!!.indicatorSpace
        normalRadius = normalIndicatorWidth / 2
        selectedRadius = selectedIndicatorWidth / 2
        // Both circle sizes share one center line at the larger radius. Example: widths 10 and 16
        // give radii 5 and 8 and a centerY of 8. With 3 dots and spacing 6, the view measures 16 +
        // 2*10 + 2*6 = 48 by 16.
        centerY = Math.max(selectedRadius, normalRadius)

        //设置view的宽高=1个选中的+(n-1)个未选中的 + space * (n-1)
        setMeasuredDimension(
            selectedIndicatorWidth + normalIndicatorWidth * (count - 1) + indicatorSpace * (count - 1),
            Math.max(normalIndicatorWidth, selectedIndicatorWidth)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config?.indicatorSize!!
        if (count <= 1) { //当数量<=1时，不需要绘制
            return
        }
        // left is the left edge of the next dot. It advances by that dot's width plus
        // indicatorSpace.
        var left = 0f
        for (i in 0 until count) {

            //配置画笔
            mPaint?.color =
                if (config?.currentPosition == i) {
                    -0x1
                } else {
                    Color.parseColor("#1A000000")
                }
            val width: Int =
                (if (config?.currentPosition == i) config?.selectedWidth
                else config?.normalWidth)!!

            //设置中心点的位置
            val radius =
                if (config?.currentPosition == i) selectedRadius.toFloat()
                else normalRadius.toFloat()
            // Continuing the example with dot 0 selected: its center is (8, 8). left then becomes
            // 22, so dot 1 is drawn at (27, 8) with radius 5.
            val cx = left + radius
            val cy = centerY.toFloat()

            //绘制
            canvas.drawCircle(cx, cy, radius, mPaint!!)

            //左侧位置增加 = 一个宽度 + 一个间距
            left += width + config?.indicatorSpace!!
        }
    }
}
