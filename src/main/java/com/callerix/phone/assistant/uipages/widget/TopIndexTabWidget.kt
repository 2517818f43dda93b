/*
 * Shows a horizontally scrolling row of tabs, one per page of a bound ViewPager2, and keeps the
 * row in step with the pager. bindViewPager stores the titles, registers a single page-change
 * callback and builds the tabs. That callback writes the scroll state, position and offset into
 * fields, which then drive both the strip's auto-scroll and the bold and colour highlight. Tab
 * clicks go the other way and move the pager, whose callbacks then restyle the tabs.
 */
package com.callerix.phone.assistant.uipages.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import e.m.a.b.log.Logger
import app.util.collections.getOrNull
import app.util.dimen.intToDpPx
import com.changliu8.gamestore.R
import kotlin.math.abs

/**
 * 可滚动标签栏控件
 */
class TopIndexTabWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    /**
     * Set only by bindViewPager; while it is null, building tabs and navigating on click do
     * nothing.
     */
    private var viewPager: ViewPager2? = null
    private var tabCount = 0
    /**
     * Holds the page from the last onPageScrolled call, which is the leftmost visible page during
     * a swipe and not necessarily the selected page.
     */
    private var currentPosition = 0
    private val tabTitles = mutableListOf<String>()

    /**
     * Last target passed to smoothScrollTo, so repeated scroll callbacks that give the same value
     * don't restart the scroll animation.
     */
    private var lastScrollX = 0
    private var positionOffset = 0f
    private var scrollState = ViewPager2.SCROLL_STATE_IDLE
    /**
     * The only child of this scroll view; tab index equals child index here, and onTabClick and
     * setRedPointVisible rely on that.
     */
    private val tabContainer = LinearLayout(context)

    // 文字颜色和大小
    private var normalTextSize = 18f
    private var selectedTextSize = 24f
    private var normalTextColor = Color.parseColor("#666666")
    private var selectedTextColor = Color.parseColor("#333333")

    init {
        isFillViewport = true
        clipChildren = false
        clipToPadding = false
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        isHorizontalFadingEdgeEnabled = true
        setFadingEdgeLength(15.intToDpPx().toInt())
        addView(tabContainer)
    }

    private fun onTabClick(v: View) {
        val index = tabContainer.indexOfChild(v)
        if (index != -1) {
            if (currentPosition != index) {
                // Neighbouring tabs animate the page change; a jump of two or more, such as from 0
                // to 3, switches pages without animation.
                if (abs(currentPosition - index) > 1) {
                    viewPager?.setCurrentItem(index, false)
                } else {
                    viewPager?.setCurrentItem(index, true)
                }
            }
            // The red dot is hidden on every click, even when the tab is already selected.
            val redPointView = v.findViewById<View>(R.id.view_data_tab_red_point)
            redPointView?.isVisible = false
        }
    }

    private fun addTab(position: Int, title: String?, tabItem: View) {
        val label = tabItem.findViewById<TextView>(R.id.view_data_tab_index_text)
        // A null or empty title keeps the text that the inflated layout already has.
        if (!title.isNullOrEmpty()) {
            label.text = title
        }
        tabItem.setOnClickListener { onTabClick(it) }
        tabContainer.addView(
            tabItem, position, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Rebuilds every tab from scratch, taking the count from the adapter and matching titles by
     * index.
     */
    private fun populateTabs() {
        val adapter = viewPager?.adapter ?: return
        tabContainer.removeAllViews()
        tabCount = adapter.itemCount
        for (idx in 0 until tabCount) {
            val title = tabTitles.getOrNull(idx)
            // Inflated without a parent, so addTab supplies the layout params.
            val tabItem = inflate(context, R.layout.view_data_tab_index_entity, null)
            addTab(idx, title, tabItem)
        }
        // 刷新所有 tab 样式
        refreshTabStyles()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) = handleScrollState(state)
        override fun onPageScrolled(position: Int, offset: Float, offsetPx: Int) = handlePageScrolled(position, offset, offsetPx)
        override fun onPageSelected(position: Int) = handlePageSelected(position)
    }

    /**
     * When the pager settles, the tab at currentPosition is highlighted; after a swipe, that is
     * the page it landed on.
     */
    private fun handleScrollState(state: Int) {
        scrollState = state
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            highlightTab(currentPosition)
        }
    }

    private fun handlePageScrolled(position: Int, offset: Float, offsetPx: Int) {
        currentPosition = position
        positionOffset = offset
        updateIndicatorScroll()
    }

    /**
     * Reacts only while the pager is idle, as with a non-animated setCurrentItem; during a drag or
     * animation the highlight waits for the idle state instead.
     */
    private fun handlePageSelected(position: Int) {
        if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            highlightTab(position)
        }
    }

    private fun updateIndicatorScroll() {
        if (tabCount <= 0) return
        val child = tabContainer.getChildAt(currentPosition) ?: return
        // Scrolls in proportion to the swipe: a tab at left 200 px, 100 px wide, with offset 0.5
        // gives a scrollX of 250.
        val offsetPx = positionOffset * child.width
        val newScrollX = (child.left + offsetPx).toInt()
        if (lastScrollX != newScrollX) {
            lastScrollX = newScrollX
            smoothScrollTo(newScrollX, 0)
        }
    }


    /**
     * Positions outside the built tabs are ignored; hiding uses INVISIBLE, so the dot still takes
     * up its space.
     */
    fun setRedPointVisible(position: Int, visible: Boolean) {
        val tabView = tabContainer.getChildAt(position) ?: return
        val redPointView = tabView.findViewById<View>(R.id.view_data_tab_red_point)
        redPointView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Does nothing unless the pager has an adapter and the number of titles equals its item count.
     */
    fun bindViewPager(viewPager2: ViewPager2?, tabData: List<String>?) {
        if (viewPager2 == null || viewPager2.adapter == null) {
            Logger.error("ViewPager2 or ViewPager2's adapter is null")
            return
        }
        if (tabData == null || tabData.isEmpty() || tabData.size != viewPager2.adapter!!.itemCount) {
            Logger.error("tabData is null or size not match")
            return
        }
        // Detaches from any earlier pager first; unregistering on the new pager as well stops the
        // callback being added twice when the same pager is bound again.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager = viewPager2
        viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        tabTitles.clear()
        tabTitles.addAll(tabData)
        populateTabs()
    }

    /**
     * Unlike refreshTabStyles, this also clears the red dot on the selected tab.
     */
    private fun highlightTab(selectedPos: Int) {
        if (tabCount <= 0) return

        for (index in 0 until tabCount) {
            val itemView = tabContainer.getChildAt(index) ?: continue
            val tabText = itemView.findViewById<TextView>(R.id.view_data_tab_index_text)
            
            if (selectedPos == index) {
                tabText.setTextColor(selectedTextColor)
                tabText.typeface = Typeface.DEFAULT_BOLD
                val redPointView = itemView.findViewById<View>(R.id.view_data_tab_red_point)
                redPointView?.isVisible = false
            } else {
                tabText.setTextColor(normalTextColor)
                tabText.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * 刷新所有 tab 的样式
     */
    private fun refreshTabStyles() {
        // Styles tabs from currentPosition, which is still the last scrolled page when tabs are
        // rebuilt, or 0 before any scroll.
        if (tabCount <= 0) return

        for (index in 0 until tabCount) {
            val itemView = tabContainer.getChildAt(index) ?: continue
            val tabText = itemView.findViewById<TextView>(R.id.view_data_tab_index_text)

            if (currentPosition == index) {
                tabText.setTextColor(selectedTextColor)
                tabText.typeface = Typeface.DEFAULT_BOLD
            } else {
                tabText.setTextColor(normalTextColor)
                tabText.typeface = Typeface.DEFAULT
            }
        }
    }

}
