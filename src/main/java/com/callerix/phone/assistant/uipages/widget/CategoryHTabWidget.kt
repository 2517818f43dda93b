/*
 * Shows one TextView per title in a horizontal LinearLayout and keeps the selected index in
 * currentPosition. Both setTabs and a tap restyle every tab through updateTabStyles. A tap on the
 * selected tab only reports a reselect. A tap elsewhere moves the selection, restyles, then
 * reports onTabSelected.
 */
package com.callerix.phone.assistant.uipages.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.dimen.intToDpPx
import com.changliu8.gamestore.R

/**
 * Horizontal strip of category tabs. setTabs only redraws; the listener hears user taps.
 */
class CategoryHTabWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    /**
     * Both callbacks receive the tab's index in the list last passed to setTabs.
     */
    interface HTabSelectListener {
        fun onTabSelected(position: Int)
        fun onTabReselected(position: Int)
    }

    private val tabContainer = LinearLayout(context)
    private var selectListener: HTabSelectListener? = null
    /**
     * Not checked against the tab count: a value outside the list leaves every tab styled as
     * unselected.
     */
    private var currentPosition = 0

    init {
        isHorizontalScrollBarEnabled = false
        tabContainer.orientation = LinearLayout.HORIZONTAL
        tabContainer.gravity = Gravity.CENTER_VERTICAL
        // The container is the scroll view's only child and wraps its width, so a row of tabs
        // wider than the view can scroll.
        addView(tabContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setTabs(titles: List<String>?, selected: Int) {
        // Each call rebuilds the strip from scratch; a null list leaves it empty.
        tabContainer.removeAllViews()
        currentPosition = selected
        titles?.forEachIndexed { position, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val padding = 12.intToDpPx().toInt()
            tab.setPadding(padding, 0, padding, 0)
            tab.setOnClickListener { onTabClick(position) }
            tabContainer.addView(
                tab, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        updateTabStyles()
    }

    fun setOnTabSelectListener(listener: HTabSelectListener?) {
        selectListener = listener
    }

    /**
     * Example: with tab 2 selected, tapping 2 only calls onTabReselected(2). Tapping 0 sets
     * currentPosition to 0, restyles, then calls onTabSelected(0).
     */
    private fun onTabClick(position: Int) {
        if (position == currentPosition) {
            selectListener?.onTabReselected(position)
            return
        }
        currentPosition = position
        updateTabStyles()
        selectListener?.onTabSelected(position)
    }

    private fun updateTabStyles() {
        for (i in 0 until tabContainer.childCount) {
            // The cast holds because setTabs adds only TextViews to this container.
            val tab = tabContainer.getChildAt(i) as TextView
            val selected = i == currentPosition
            tab.setTextColor(
                ContextCompat.getColor(context, if (selected) R.color.project_primary_color else R.color.text_secondary)
            )
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
