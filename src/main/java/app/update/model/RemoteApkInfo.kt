/*
 * Gson model for one updatable app from the server, mapping short JSON keys such as vn and vc to
 * readable properties; missing keys keep the null or zero defaults.
 */
package app.update.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RemoteApkInfo : Serializable {

    @SerializedName("vn")
    val versionName: String? = null

    @SerializedName("vc")
    val versionCode: Int = 0

    @SerializedName("package")
    val packageName: String? = null

    @SerializedName("name")
    val appName: String? = null

    @SerializedName("icon")
    val iconUrl: String? = null

    @SerializedName("size")
    val apkFileSize: Long = 0

    @SerializedName("size_desc")
    val apkFileSizeDesc: String? = null

    @SerializedName("md5")
    val apkMd5: String? = null

    @SerializedName("content")
    val content: String? = null

    @SerializedName("apk_url")
    val apkUrl: String? = null
}
