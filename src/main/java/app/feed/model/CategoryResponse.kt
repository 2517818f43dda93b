/*
 * Gson wrapper that maps the category array to a nullable list of CategoryItem entries.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CategoryResponse : Serializable {

    /**
     * 分类数据集合
     */
    @SerializedName(value = "category")
    var categoryData: MutableList<CategoryItem>? = null
}
