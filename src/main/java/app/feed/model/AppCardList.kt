/*
 * Gson-mapped, Serializable holder whose cards array becomes a nullable, mutable CardItem list.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @desc   数据卡片实体 Item 里的内容集合
 */
class AppCardList : Serializable {
    @SerializedName(value = "cards")
    var dataList: MutableList<CardItem>? = null
}
