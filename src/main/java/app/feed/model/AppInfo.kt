/*
 * Maps one app entry from the server to a Kotlin object that Gson fills by the names in
 * SerializedName. It holds naming, icon, package, download, version, size, category and tracking
 * fields. It also offers one check that tells whether the entry is a self-render ad. Numeric
 * fields default to 0 and isChecked defaults to false when a key is absent. Other classes in this
 * package nest it as single apps, app lists and a banner's app.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Open so that AppDetailInfo can add detail fields. It is Serializable, so subclasses are too.
 */
open class AppInfo : Serializable {

    /**
     * 应用的名字
     */
    @SerializedName(value = "name")
    var appName: String? = null

    /**
     * 描述
     */
    @SerializedName(value = "memo")
    var appMemo: String? = null

    /**
     * 维度特征
     */
    @SerializedName(value = "detail_feature")
    var appDetailFeature: String? = null

    /**
     * 应用ICON图标
     */
    @SerializedName(value = "icon")
    var appIconUrl: String? = null

    /**
     * 应用的包名
     */
    @SerializedName(value = "package")
    var appPackageName: String? = null

    /**
     * APK下载地址
     */
    @SerializedName(value = "apk_url")
    var apkDownloadUrl: String? = null

    /**
     * BannerItem copies this id, recommendId, channelId and source into a new AppInfo before it
     * reports a banner click.
     */
    @SerializedName(value = "data_analysis_id")
    var dataAnalysisId: String? = null

    /**
     * recommendId
     */
    @SerializedName(value = "recommend_id")
    var recommendId: String? = null

    /**
     * 渠道id
     */
    @SerializedName(value = "channel_id")
    var channelId: String? = null

    /**
     * source (数据来源)
     */
    @SerializedName(value = "source")
    var source: Int = 0

    /**
     * APK的Md5信息
     */
    @SerializedName(value = "md5")
    var apkFileMd5: String? = null

    /**
     * A display string for the download, kept apart from apkDownloadUrl.
     */
    @SerializedName(value = "down_desc")
    var apkDownloadDesc: String? = null

    /**
     * apk id
     */
    @SerializedName(value = "apk_id")
    var apkId: Long = 0

    /**
     * 分类的名称
     */
    @SerializedName(value = "kind_name")
    var appCategoryName: String? = null

    /**
     * versionCode
     */
    @SerializedName(value = "vc")
    var appVersionCode: Int = 0

    /**
     * versionName
     */
    @SerializedName(value = "vn")
    var appVersionName: String? = null

    /**
     * APK文件大小描述文字
     */
    @SerializedName(value = "size_desc")
    var apkFileSizeDesc: String? = null

    /**
     * APK文件大小
     */
    @SerializedName(value = "size")
    var apkFileSize: Long = 0

    /**
     * 应用的ID
     */
    @SerializedName(value = "app_id")
    var appId: Long = 0

    /**
     * Stays false unless the response sets is_checked.
     */
    @SerializedName(value = "is_checked")
    var isChecked: Boolean = false

    /**
     * Read by isAdSelfRender below. Null and any unknown value count as an ordinary app.
     */
    @SerializedName(value = "app_type")
    var appType: String? = null

    /**
     * Stays null unless the response sets adver_posid.
     */
    @SerializedName(value = "adver_posid")
    var adverPosId: String? = null

    /**
     * Matches only the exact string ad_self_render. Null or any other value returns false.
     * CardItem.isSelfRenderCard calls this on its single app.
     */
    fun isAdSelfRender(): Boolean = appType == "ad_self_render"
}
