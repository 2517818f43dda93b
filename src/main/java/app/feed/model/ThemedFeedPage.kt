/*
 * Holds one page of a topic. It has the same paging fields as FeedPage: cards, preload ids, page
 * number and the more-data flag. It adds a private name, a description and a ThemeInfo, and the
 * class offers no getters for these three.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ThemedFeedPage : Serializable {

    /**
     * 专题名称
     */
    @SerializedName(value = "data_name")
    private var dataName: String? = null

    /**
     * 专题描述
     */
    @SerializedName(value = "data_desc")
    private var dataDesc: String? = null

    /**
     * 专题自身描述
     */
    @SerializedName(value = "theme")
    private var dataTheme: ThemeInfo? = null

    /**
     * The same CardItem list as FeedPage.dataList, so topic cards can hold apps, banners or a
     * single app.
     */
    @SerializedName(value = "data_list")
    var dataList: MutableList<CardItem>? = null

    /**
     * 预加载Id
     */
    @SerializedName(value = "context_data")
    var contextData: MutableList<Int>? = null

    /**
     * 当前的页号
     */
    @SerializedName(value = "cur_page")
    var currentPage = 0

    /**
     * 是否有更多的数据
     */
    @SerializedName(value = "has_more")
    var hasMoreData = 0

    /**
     * As in FeedPage, only has_more equal to 1 counts as more data. A missing key leaves 0, which
     * gives false.
     */
    fun hasMoreData(): Boolean {
        return hasMoreData == 1
    }
}
