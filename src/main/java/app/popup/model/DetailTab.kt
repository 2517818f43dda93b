/*
 * Gson-mapped tab with a name, a features string and a show type; a missing show_type leaves the
 * default of 2.
 */
package app.popup.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DetailTab : Serializable {
    @SerializedName("tab_name")
    var tabName: String? = null

    @SerializedName("features")
    val feature: String? = null

    @SerializedName("show_type")
    var showType = 2

    companion object
}
