/*
 * Models one banner in a feed card and turns a tap on it into navigation. Gson fills mostly
 * private fields. Callers see only title, imageUrl, showType, showFeature, appEntity, a download
 * check and navigate. navigate branches on showType. Type 0 builds an AppInfo from the banner's
 * own ids, caches it, reports a click and opens the app detail screen. Type 1 opens a topic page,
 * and type 2 opens a web page.
 */
package app.feed.model

import android.content.Context
import app.detail.request.DetailRepository
import app.store.data.StoreDataManager
import app.report.data.ReportBuilder
import com.google.gson.annotations.SerializedName
import com.callerix.phone.assistant.module.detail.AppDetailActivity
import com.callerix.phone.assistant.module.onepage.OnePageShowActivity
import com.callerix.phone.assistant.module.webview.WebViewActivity
import java.io.Serializable

class BannerItem : Serializable {

    @SerializedName(value = "source")
    private var source = 0

    @SerializedName(value = "app_id")
    private var appId: Long = 0

    @SerializedName(value = "apk_id")
    private var apkId: Long = 0

    @SerializedName(value = "vc")
    private var appVersionCode = 0

    @SerializedName(value = "channel_id")
    private var channelId: String? = null

    @SerializedName(value = "recommend_id")
    private var recommendId: String? = null

    /**
     * Banner 上的标题
     */
    @SerializedName("title")
    var title: String? = null

    /**
     * 描述信息
     */
    @SerializedName("desc")
    private var desc: String? = null

    /**
     * if_downloadable 是否可以下载
     *
     * @return 参考值 1 可以下载    0 不可以下载
     */
    @SerializedName(value = "if_downloadable")
    private var downloadStatus = 0

    @SerializedName(value = "data_analysis_id")
    private var dataAnalysisId: String? = null

    /**
     * 图片链接
     */
    @SerializedName("image_url")
    var imageUrl: String? = null

    /**
     * 跳转类型
     * 参考值
     * 0 应用详情
     * 1 专题
     * 2 H5
     */
    @SerializedName("show_type")
    var showType = 0

    /**
     * 需要展示的专题
     * 当show_type为0 时 按apk_packg跳转时 为应用的包名
     * 当show_type为1 时 专题即为专题的ID
     */
    @SerializedName("show_feature")
    var showFeature: String? = null

    @SerializedName("app")
    var appEntity: AppInfo? = null

    @SerializedName("web_url")
    private var webUrl: String? = null

    /**
     * Only the value 1 counts. 0, a missing key or any other number means the app cannot be
     * downloaded.
     */
    fun isDownloadable(): Boolean = downloadStatus == 1

    /**
     * The context may be null and is passed on as is. Any showType other than 0, 1 or 2 does
     * nothing.
     */
    fun navigate(context: Context?) {
        when (showType) {
            0 -> {
                // cache app card
                val appCard = AppInfo()
                // In this branch showFeature holds the package name. appEntity is not read, so
                // only the ids copied below reach the cache and the report.
                appCard.appPackageName = showFeature
                appCard.channelId = channelId
                appCard.recommendId = recommendId
                appCard.dataAnalysisId = dataAnalysisId
                appCard.source = source
                appCard.apkId = apkId
                appCard.appId = appId
                appCard.appVersionCode = appVersionCode
                // The card is cached before the detail activity starts. It uses the same
                // showFeature key that is passed to AppDetailActivity.
                DetailRepository.cacheDetail(showFeature, appCard)
                // 对应用跳转的Banner进行类型包装
                val list = arrayListOf(appCard)
                // 结果进行上报
                StoreDataManager.reportClick(list, ReportBuilder.getOtherReport(), false, 200)
                // 进入新页面
                AppDetailActivity.startActivity(context, showFeature, ReportBuilder.getOtherReport())
            }

            // Here showFeature is the topic id, and the banner title goes along with it.
            1 -> OnePageShowActivity.start(context, title, showFeature)

            // webUrl is read only in this branch. A null value is passed as is.
            2 -> WebViewActivity.startActivity(context, webUrl)

            else -> {}
        }
    }

    companion object
}
