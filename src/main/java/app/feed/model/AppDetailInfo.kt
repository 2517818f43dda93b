/*
 * Extends AppInfo with the fields of an app detail response, filled by Gson from snake_case keys:
 * update date, developer, intro, minimum age, update notes, language, and lists of tags, security
 * notes, image strings and recommended cards. One object therefore carries both the base app data
 * and the extra detail data.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * @desc  应用详情实体类
 */
class AppDetailInfo : AppInfo() {

    /**
     * 更新日期
     */
    @SerializedName(value = "update_date")
    var appUpdateDate: String? = null

    /**
     * 开发者
     */
    @SerializedName(value = "developer")
    var appDeveloper: String? = null

    /**
     * 应用说明
     */
    @SerializedName(value = "intro")
    var appIntroduce: String? = null

    /**
     * 最小可适配的年龄
     */
    @SerializedName(value = "min_age")
    var appMinAgeFit: Int = 18

    /**
     * 应用更新描述
     */
    @SerializedName(value = "update_desc")
    var appUpdateDesc: String? = null

    /**
     * Tags, security notes and images are plain string lists that stay null when the key is
     * missing.
     */
    @SerializedName(value = "tag")
    var appTagList: MutableList<String>? = null

    @SerializedName(value = "security")
    var appSecurityList: MutableList<String>? = null

    /**
     * Recommendations reuse the CardItem shape, so each one can hold an app list, a banner list or
     * a single app, as feed cards do.
     */
    @SerializedName(value = "recommend")
    var recommendList: MutableList<CardItem>? = null

    @SerializedName(value = "image_list")
    var appImageList: MutableList<String>? = null

    /**
     * 语言
     */
    @SerializedName(value = "language")
    var appLanguage: String? = null
}
