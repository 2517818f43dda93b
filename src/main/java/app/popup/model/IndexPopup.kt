/*
 * Gson-mapped popup settings. open routes on showType: 0 opens app detail, 1 opens a one-page
 * screen with title, and 2 opens a web view. Each of those passes showFeature on, and other values
 * do nothing. toString lists all six fields, including the private ones.
 */
package app.popup.model

import android.content.Context
import app.feed.model.AppInfo
import app.report.data.ReportBuilder
import com.google.gson.annotations.SerializedName
import com.callerix.phone.assistant.module.detail.AppDetailActivity
import com.callerix.phone.assistant.module.onepage.OnePageShowActivity
import com.callerix.phone.assistant.module.webview.WebViewActivity
import java.io.Serializable

class IndexPopup : Serializable {
    @SerializedName("image")
    val image: String? = null

    @SerializedName("show_type")
    private val showType = 0

    @SerializedName("show_feature")
    private val showFeature: String? = null

    /**
     * Exposed publicly; open does not read showDelay or popType.
     */
    @SerializedName("delay")
    val showDelay = 0

    @SerializedName("pop_type")
    val popType = 0

    @SerializedName("title")
    private val title: String? = null
    fun open(context: Context?) {
        // For type 0, showFeature is passed as the detail key together with ReportBuilder's
        // other-report data.
        if (showType == 0) {
            AppInfo().appPackageName = showFeature
            AppDetailActivity.startActivity(context, showFeature, ReportBuilder.getOtherReport())
        } else if (showType == 1) {
            OnePageShowActivity.start(context, title, showFeature)
        } else if (showType == 2) {
            WebViewActivity.startActivity(context, showFeature)
        }
    }

    override fun toString(): String {
        return "IndexPopup(image=" + image + ", showType=" + showType + ", showFeature=" + showFeature + ", showDelay=" + showDelay + ", popType=" + popType + ", title=" + title + ")"
    }

    companion object
}
