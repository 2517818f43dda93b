/*
 * One package's recorded report context, kept by ReportBuilder and written along with its cache.
 */
package app.report.data

import app.feed.model.AppInfo
import java.io.Serializable

/**
 * 上报对象<br></br>
 */
class ReportInfo : Serializable {
    var report: String? = ""
    var isDetail: Boolean = false
    var isCard: Boolean = false
    /**
     * Fixed at construction; evictOldest removes the smallest value.
     */
    val insertTime: Long = System.currentTimeMillis()
    var appBriefEntity: AppInfo? = null
    var interfaceName: String? = ""
    var lastInterfaceName: String? = ""
    var clickType: Int = 0
}
