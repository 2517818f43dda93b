/*
 * Gson target of the search recommend response; a key missing from the JSON leaves its list null.
 */
package app.search.model

import app.feed.model.CardItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 搜索页的热门推荐: hot app cards and hot words.
 */
class HotSearchEntity : Serializable {

    /**
     * 热门应用卡片
     */
    @SerializedName(value = "hot_search_list")
    private var hotSearchList: MutableList<CardItem>? = null

    /**
     * 热词
     */
    @SerializedName(value = "hot_words")
    private var hotWords: MutableList<HotWord>? = null

    fun getHotSearchList(): MutableList<CardItem>? = hotSearchList

    fun getHotWords(): MutableList<HotWord>? = hotWords

    override fun toString(): String {
        // Prints counts and words only. For 3 cards and the words a and b it gives
        // HotSearchEntity(hotSearchList=3, hotWords=[a, b]), and a missing list prints null.
        return "HotSearchEntity(hotSearchList=${hotSearchList?.size}, hotWords=${hotWords?.map { it.getWord() }})"
    }

    class HotWord : Serializable {
        @SerializedName(value = "word")
        private var word: String? = null

        fun getWord(): String? = word
    }
}
