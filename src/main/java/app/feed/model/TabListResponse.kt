/*
 * Gson wrapper that maps tab_data to a nullable list of CategoryItem name and feature pairs.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TabListResponse : Serializable {

    /**
     * Tab 列表数据
     */
    @SerializedName(value = "tab_data")
    var listData: MutableList<CategoryItem>? = null
}
