/*
 * Holds one page of feed cards with its page number, its preload ids and an integer flag that says
 * whether more pages follow.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @desc  分页数据对象
 */
class FeedPage : Serializable {

    /**
     *  列表上下文的预加载id
     */
    @SerializedName(value = "context_data")
    var contextData: MutableList<Int>? = null

    /**
     * 当前页数
     */
    @SerializedName(value = "cur_page")
    var currentPage = 0

    @SerializedName(value = "data_list")
    var dataList: MutableList<CardItem>? = null

    @SerializedName(value = "has_more")
    var hasMoreData = 0

    /**
     * has_more is an integer flag. Only 1 means more pages, so 0, 2 or a missing key give false.
     */
    fun hasMoreData(): Boolean {
        return hasMoreData == 1
    }
}
