/*
 * Holds the styling of a topic: a theme type, a top image link and a cover color. All three fields
 * are private, and the class offers no getters.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ThemeInfo : Serializable {

    //主题类型
    @SerializedName(value = "theme_type")
    private var themeType = 0

    //顶图片链接
    @SerializedName(value = "top_image")
    private var topImageUrl: String? = null

    //单色
    @SerializedName(value = "cover_color")
    private var coverColor: String? = null
}
