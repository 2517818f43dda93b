/*
 * A tab bar made of a horizontal LinearLayout inside this FrameLayout, holding one equally
 * weighted view per TabType. setHomeTabTypes replaces the type list and rebuilds the child views.
 * Child indexes line up with tabTypes, so every lookup works by position. A click updates
 * currentPosition, reports a selection or reselection to the listener, and recolors all tabs.
 * setCurrentHomeTab changes the selection without notifying the listener.
 */
package com.callerix.phone.assistant.uipages.tablet

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.changliu8.gamestore.R
import app.ui.tab.HomeTabController
import app.ui.tab.TabType
import app.util.collections.getOrNull
import app.config2.LibConfig

class HomeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Indexes both tabTypes and the container's children. It is not reset when the types are
     * replaced, so after a shorter list it can point past the end, where getTabType returns null.
     */
    private var currentPosition: Int = 0
    private val tabContainer: LinearLayout
    private val tabTypes: ArrayList<TabType> = arrayListOf()
    private var selectListener: HomeTabController.TabSelectListener? = null

    init {
        // With clipping turned off, child content such as icons or red tips may draw outside the
        // tab bounds.
        setWillNotDraw(false)
        setClipChildren(false)
        setClipToPadding(false)
        tabContainer = LinearLayout(context)
        tabContainer.orientation = LinearLayout.HORIZONTAL
        addView(tabContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun addTabView(position: Int, tabView: View, types: TabType) {
        val imageView = tabView.findViewById<ImageView>(R.id.home_tab_type_image_view)
        val textView = tabView.findViewById<TextView>(R.id.home_tab_type_text_view)
        imageView?.setImageResource(types.normalIcon)
        textView?.text = types.getTabName()

        tabView.setOnClickListener {
            // The position captured when the view was built is compared with the current one. A
            // tap on the already selected tab only reports a reselection and does not repaint.
            if (currentPosition == position) {
                selectListener?.onTabReselected(getTabType(position))
            } else {
                currentPosition = position
                selectListener?.onTabSelected(getTabType(position))
                updateTabSelection(currentPosition)
            }
        }

        // A zero width with weight 1 splits the width evenly; for example, four tabs each get a
        // quarter.
        val layoutParams = LinearLayout.LayoutParams(
            0,
            LayoutParams.MATCH_PARENT
        )
        layoutParams.weight = 1f
        layoutParams.gravity = Gravity.CENTER
        tabContainer.addView(
            tabView,
            position,
            layoutParams
        )
    }

    private fun getTabType(position: Int) = tabTypes.getOrNull(position)

    private fun rebuildTabs() {
        tabContainer.removeAllViews()
        tabTypes.forEachIndexed { position, tabType ->
            val contentView =
                View.inflate(context, R.layout.home_tab_type_layout, null)
            addTabView(position, contentView, tabType)
        }
        updateTabSelection(currentPosition)
    }

    fun setRedTipVisible(tab: TabType, isShow: Boolean) {
        try {
            tabTypes.forEachIndexed { index, tabItem ->
                if (tabItem === tab) {
                    val redView = tabContainer
                        .getChildAt(index)
                        .findViewById<View>(R.id.home_tab_type_red_tip_view)
                    if (isShow) {
                        redView.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE, rather than GONE, keeps the tip's space reserved, so the tab
                        // contents do not shift.
                        redView.visibility = View.INVISIBLE
                    }
                    return
                }
            }
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) {
                t.printStackTrace()
            }
        }
    }

    private fun updateTabSelection(position: Int) {
        val childCount: Int = tabContainer.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val rootView = tabContainer.getChildAt(i)
                val imageView = rootView.findViewById<ImageView>(R.id.home_tab_type_image_view)
                val textView = rootView.findViewById<TextView>(R.id.home_tab_type_text_view)
                // Icons are swapped only when a matching type exists, while text color is applied
                // to every child.
                getTabType(i)?.let { tab ->
                    imageView?.setImageResource(if (position == i) tab.selectIcon else tab.normalIcon)
                }
                // The selected tab gets the first color and all others get the second.
                textView?.setTextColor(if (position == i) Color.parseColor("#007DFF") else Color.parseColor("#ACB7C2"))
            }
        }
    }

    fun getCurrentHomeTab(): TabType? {
        return getTabType(currentPosition)
    }

    /**
     * Matching is by identity. An unknown tab leaves the selection unchanged, and the listener is
     * never called from here.
     */
    fun setCurrentHomeTab(tab: TabType) {
        tabTypes.forEachIndexed { position, tabType ->
            if (tabType === tab) {
                currentPosition = position
                updateTabSelection(currentPosition)
                return
            }
        }
    }

    fun setHomeTabTypes(tabTypes: List<TabType>?) {
        // Null or empty input is ignored, so the existing tabs stay in place.
        if (!tabTypes.isNullOrEmpty()) {
            this.tabTypes.clear()
            this.tabTypes.addAll(tabTypes)
            rebuildTabs()
        }
    }

    fun setOnSelectListener(listener: HomeTabController.TabSelectListener?) {
        selectListener = listener
    }
}
