/*
 * Pulls the single-app entries out of a feed page, keeping cards with dataType 0 and a non-null
 * dataSingle in page order.
 */
package app.install.list

import app.feed.model.AppInfo
import app.feed.model.ThemedFeedPage

internal object AppListConverter {
    /**
     * 收集dataType为0的单个应用
     * */
    fun collectApps(page: ThemedFeedPage?): List<AppInfo> {
        val apps = mutableListOf<AppInfo>()
        // A null page or a null or empty list yields an empty list, never null.
        if (page?.dataList == null || page.dataList!!.isEmpty()) {
            return apps
        }
        for (card in page.dataList!!) {
            if (card.dataType == 0 && card.dataSingle != null) {
                apps.add(card.dataSingle!!)
            }
        }
        return apps
    }
}
