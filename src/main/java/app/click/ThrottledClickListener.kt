/*
 * Drops clicks that come within intervalMillis of the last accepted one and passes the rest to
 * onThrottledClick.
 */
package app.click

import android.view.View

/**
 * 带节流功能的点击监听器
 * 防止用户短时间内多次点击
 */
abstract class ThrottledClickListener(
    private val intervalMillis: Long = 600
) : View.OnClickListener {

    private var lastClickTime = 0L

    final override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // With 600 ms, a click is accepted at 1000; one at 1400 is dropped and does not move
        // lastClickTime, so a click at 1700 passes.
        if (Math.abs(currentTime - lastClickTime) < intervalMillis) {
            return
        }
        lastClickTime = currentTime
        onThrottledClick(v)
    }

    /**
     * 节流后的点击回调
     */
    abstract fun onThrottledClick(v: View?)
}
