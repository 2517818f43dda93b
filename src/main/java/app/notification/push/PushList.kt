/*
 * Gson model of a push response: a push_list array of items with title, desc, jump type, url, push
 * time and package.
 */
package app.notification.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushList : Serializable {

    class PushItem : Serializable {
        @SerializedName("title")
        val pushTitle: String? = null
        @SerializedName("desc")
        val pushContent: String? = null
        @SerializedName("jump_type")
        val jumpType: String? = null
        @SerializedName("url")
        val pushUrl: String? = null
        @SerializedName("push_time")
        private val pushTime = 0
        // 包名
        @SerializedName("package")
        val appPackageName: String? = null
        // 拓展字段
        var notificationId = 0
    }

    /**
     * Gson fills this field by reflection. It stays null when push_list is absent, which
     * showPushList treats like an empty list.
     */
    @SerializedName("push_list")
    private var pushList: MutableList<PushItem>? = null

    fun getPushList(): MutableList<PushItem>? {
        return pushList
    }
}
