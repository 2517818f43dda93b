/*
 * Carries a "status" code parsed from JSON; its setter is private.
 */
package app.report.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReportStatus : Serializable {
    @SerializedName("status")
    var status: Int = 0
        private set
}
