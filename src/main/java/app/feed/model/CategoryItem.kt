package app.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @desc  分类页item
 */
class CategoryItem : Serializable {

    /**
     * 应用分类名称
     */
    @SerializedName(value = "name")
    var name: String? = null

    /**
     * 应用分类ID
     */
    @SerializedName(value = "feature")
    var feature: String? = null
}
