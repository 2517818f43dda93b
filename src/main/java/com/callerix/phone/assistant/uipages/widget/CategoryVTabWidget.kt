/*
 * Shows one full-width row per title in a vertical LinearLayout and keeps the selected index in
 * currentPosition. Restyling sets text color, weight and background on every row. Only taps call
 * the listener: onTabReselected for the current row, or onTabSelected once the selection has moved
 * and been restyled.
 */
package com.callerix.phone.assistant.uipages.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.dimen.intToDpPx
import com.changliu8.gamestore.R

/**
 * Vertical column of category tabs. setTabs only redraws; the listener hears user taps.
 */
class CategoryVTabWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    /**
     * Positions are indexes into the list last passed to setTabs.
     */
    interface VTabSelectListener {
        fun onTabSelected(position: Int)
        fun onTabReselected(position: Int)
    }

    private val tabContainer = LinearLayout(context)
    private var selectListener: VTabSelectListener? = null
    /**
     * An index outside the list leaves every row styled as unselected.
     */
    private var currentPosition = 0

    init {
        isVerticalScrollBarEnabled = false
        tabContainer.orientation = LinearLayout.VERTICAL
        // The container fills the width and wraps its height, so a column taller than the view can
        // scroll.
        addView(tabContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTabs(titles: List<String>?, selected: Int) {
        // Rebuilt from scratch on each call; a null list leaves the column empty.
        tabContainer.removeAllViews()
        currentPosition = selected
        titles?.forEachIndexed { position, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tab.setOnClickListener { onTabClick(position) }
            // Each row is 48 dp tall, converted to pixels, with its text centered.
            tabContainer.addView(
                tab, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48.intToDpPx().toInt())
            )
        }
        updateTabStyles()
    }

    fun setOnTabSelectListener(listener: VTabSelectListener?) {
        selectListener = listener
    }

    private fun onTabClick(position: Int) {
        if (position == currentPosition) {
            selectListener?.onTabReselected(position)
            return
        }
        // Example: rows 0 to 3 with 1 selected. Tapping 3 makes row 3 white and bold, and row 1
        // goes back to the page background. Then onTabSelected(3) runs.
        currentPosition = position
        updateTabStyles()
        selectListener?.onTabSelected(position)
    }

    private fun updateTabStyles() {
        for (i in 0 until tabContainer.childCount) {
            val tab = tabContainer.getChildAt(i) as TextView
            val selected = i == currentPosition
            tab.setTextColor(
                ContextCompat.getColor(context, if (selected) R.color.project_primary_color else R.color.text_secondary)
            )
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // Both colors are set on every pass, so a row that loses the selection also loses its
            // white background.
            tab.setBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.page_background))
        }
    }
}
