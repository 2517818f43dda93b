/*
 * Enum of the five home tabs. Each constant pairs a display label with normal and selected icon
 * resource ids, which the tab layout can use for each state.
 */
package app.ui.tab

import com.changliu8.gamestore.R

/**
 * tab types
 */
enum class TabType(
    private val tabName: String,
    val normalIcon: Int,
    val selectIcon: Int
) {
    /**
     * home
     */
     TAB_TYPE_HOME(
        "首页",
        R.mipmap.home_tab_icon_home_normal,
        R.mipmap.home_tab_icon_home_select
    ),
    /**
     * apps
     */
    TAB_TYPE_APPS(
        "软件",
        R.mipmap.home_tab_icon_apps_normal,
        R.mipmap.home_tab_icon_apps_select
    ),
    /**
     * games
     */
    TAB_TYPE_GAMES(
        "游戏",
        R.mipmap.home_tab_icon_games_normal,
        R.mipmap.home_tab_icon_games_select
    ),
    /**
     * video
     */
    TAB_TYPE_SMALLVIDEO(
        "抖音",
        R.mipmap.home_tab_icon_novel_normal,
        R.mipmap.home_tab_icon_novel_select
    ),
    /**
     * mine
     */
    TAB_TYPE_MINE(
        "管理",
        R.mipmap.home_tab_icon_mine_normal,
        R.mipmap.home_tab_icon_mine_select
    );

    /**
     * Exposes the private label set in the constant's constructor.
     */
    fun getTabName(): String = tabName
}
