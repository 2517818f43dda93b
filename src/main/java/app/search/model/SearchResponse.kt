/*
 * Gson target of search/search; keys missing from the JSON leave the lists null and the numbers 0.
 */
package app.search.model

import app.feed.model.AppInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 搜索结果 (suggestions for search_type 0, one page of results for search_type 1).
 */
class SearchResponse : Serializable {

    @SerializedName(value = "soft_list")
    private var softList: MutableList<AppInfo>? = null

    /**
     * 列表上下文的预加载id
     */
    @SerializedName(value = "context_data")
    private var contextData: MutableList<Int>? = null

    @SerializedName(value = "cur_page")
    private var curPage = 0

    /**
     * 1 when another page exists.
     */
    @SerializedName(value = "has_more")
    private var hasMore = 0

    /**
     * Null, not empty, when soft_list is missing, so callers must check.
     */
    fun getSoftList(): MutableList<AppInfo>? = softList

    fun getContextData(): MutableList<Int>? = contextData

    fun getCurPage(): Int = curPage

    /**
     * Stays 0 when has_more is missing, which reads the same as no further page.
     */
    fun getHasMore(): Int = hasMore
}
