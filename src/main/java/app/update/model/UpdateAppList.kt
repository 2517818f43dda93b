/*
 * Gson wrapper for the server's list of updatable apps.
 */
package app.update.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * # 可更新的应用列表
 */
class UpdateAppList : Serializable {

    /**
     * Stays null when the response has no list key.
     */
    @SerializedName("list")
    val updateAppList: MutableList<RemoteApkInfo>? = null
}
