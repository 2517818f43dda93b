/*
 * Describes one feed card. It has a type, a name and a more-feature key. Its content is a list of
 * apps, a list of banners or one single app. The card is a self-render ad only when that single
 * app is one.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @desc  数据卡片实体
 */
class CardItem : Serializable {
    /**
     * dataType 0 单个卡片表现形式
     */
    @SerializedName(value = "data_type")
    var dataType = 0

    /**
     * 数据的名称
     */
    @SerializedName(value = "data_name")
    var dataName: String? = null

    @SerializedName(value = "more_feature")
    var moreFeature: String? = null

    /**
     * 应用集合
     */
    @SerializedName(value = "data_list")
    var dataList: MutableList<AppInfo>? = null

    /**
     * banner集合
     */
    @SerializedName(value = "data_imgs")
    var dataImgs: MutableList<BannerItem>? = null

    /**
     * 展示单个应用
     */
    @SerializedName(value = "data_single")
    var dataSingle: AppInfo? = null

    /**
     * 自渲染数据卡片
     */
    fun isSelfRenderCard(): Boolean {
        // Only a type-0 card with a single app can qualify. For example, dataType 0 with appType
        // ad_self_render gives true. Other types, or a null dataSingle, give false.
        if (dataType == 0 && dataSingle != null) {
            return dataSingle!!.isAdSelfRender()
        }
        return false
    }

    companion object
}
