/*
 * Holds an upgrade-check response deserialized by Gson, with each private field mapped to a JSON
 * key through @SerializedName. Fields absent from the JSON keep their defaults: null for the
 * strings and 0 for size and flag.
 */
package app.upgrade.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UpgradeInfo : Serializable {

    @SerializedName("md5")
    private var fileMd5: String? = null

    @SerializedName("size")
    private var fileSize: Long = 0

    @SerializedName("url")
    private var fileUrl: String? = null

    @SerializedName("content")
    private var updateDesc: String? = null

    @SerializedName("update_flag")
    private var updateFlag: Int = 0

    @SerializedName("version_code")
    private var versionCode: String? = null

    @SerializedName("version_name")
    private var versionName: String? = null

    fun getFileMd5(): String? = fileMd5

    fun getFileUrl(): String? = fileUrl

    fun getUpdateDesc(): String? = updateDesc

    fun getVersionCode(): String? = versionCode

    fun getVersionName(): String? = versionName

    /**
     * Only a flag of exactly 1 counts as required; 0, 2 or a missing key all give false.
     */
    fun isUpdateRequired(): Boolean = updateFlag == 1

    /**
     * Treats both a null and an empty URL as absent.
     */
    fun hasFileUrl(): Boolean = !fileUrl.isNullOrEmpty()
}
