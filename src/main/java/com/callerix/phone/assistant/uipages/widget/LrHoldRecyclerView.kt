/*
 * A RecyclerView that keeps mostly sideways drags for itself and lets the parent intercept mostly
 * vertical ones. It does this by comparing each move with the ACTION_DOWN point and toggling the
 * parent's permission to intercept.
 */
package com.callerix.phone.assistant.uipages.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

internal class LrHoldRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var downX = 0F
    private var downY = 0F

    // Horizontal drags stay with this list, vertical drags go back to the parent
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Blocking the parent on ACTION_DOWN keeps the first moves here until the
                // direction is clear.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                val dX = abs(moveX - downX)
                val dY = abs(moveY - downY)
                // Example: 25 px across and 8 px down keeps the parent blocked; 8 across and 25
                // down releases it; equal distances keep the last request.
                if (dX > dY) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (dY > dX) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

        }
        // Returns RecyclerView's own intercept result, so this list still scrolls its content as
        // normal.
        return super.onInterceptTouchEvent(ev)
    }
}
