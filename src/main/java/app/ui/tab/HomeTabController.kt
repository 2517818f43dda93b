/*
 * Wires a HomeTabLayout to a fixed five-tab list at construction and relays its selection events
 * to one optional listener. The small-video tab starts with a red tip that is cleared whenever
 * that tab is selected. setRedTipVisible and selectTab only forward to the layout.
 */
package app.ui.tab

import com.callerix.phone.assistant.uipages.tablet.HomeTabLayout

class HomeTabController(private val tabLayout: HomeTabLayout) {

    private var listener: TabSelectListener? = null

    init {
        tabLayout.setHomeTabTypes(buildTabTypes())
        tabLayout.setOnSelectListener(object : TabSelectListener {
            override fun onTabSelected(tab: TabType?) {
                // The listener is read at event time, so one set after construction still receives
                // events, and a null listener drops them.
                listener?.onTabSelected(tab)
                if (tab == TabType.TAB_TYPE_SMALLVIDEO) {
                    tabLayout.setRedTipVisible(TabType.TAB_TYPE_SMALLVIDEO, false)
                }
            }

            override fun onTabReselected(tab: TabType?) {
                listener?.onTabReselected(tab)
            }
        })
        tabLayout.setRedTipVisible(TabType.TAB_TYPE_SMALLVIDEO, true)
    }

    /**
     * Tabs appear in this order, which matches the enum's declaration order.
     */
    fun buildTabTypes(): List<TabType> = listOf(
        TabType.TAB_TYPE_HOME,
        TabType.TAB_TYPE_APPS,
        TabType.TAB_TYPE_GAMES,
        TabType.TAB_TYPE_SMALLVIDEO,
        TabType.TAB_TYPE_MINE,
    )

    fun setListener(l: TabSelectListener?) {
        listener = l
    }

    /**
     * Toggles the red tip for this tab. The selected tab changes only through selectTab.
     */
    fun setRedTipVisible(tab: TabType, visible: Boolean) {
        tabLayout.setRedTipVisible(tab, visible)
    }

    fun selectTab(tab: TabType) {
        tabLayout.setCurrentHomeTab(tab)
    }

    interface TabSelectListener {
        fun onTabSelected(tab: TabType?)
        /**
         * Default no-op, so implementers need only handle selection.
         */
        fun onTabReselected(tab: TabType?) {}
    }
}
