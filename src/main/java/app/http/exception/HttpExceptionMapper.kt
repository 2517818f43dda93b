/*
 * Converts Retrofit's HttpException into BaseHttpException, keeping the HTTP status and reason
 * and, for a JSON error body, adding its "code" and "msg".
 */
package app.http.exception

import app.util.ui.JsonUtils
import retrofit2.HttpException

object HttpExceptionMapper {
    fun toHttpException(e: HttpException): BaseHttpException {
        val code = e.code()
        val msg = e.message()
        // Reading the error body consumes it, so it can be read only once.
        val bodyString = e.response()?.errorBody()?.string()

        if (!bodyString.isNullOrEmpty()) {
            val json = JsonUtils.parseJsonObject(bodyString)
            if (json != null) {
                // 如果存在自定义 subCode / subMsg
                val subCode = JsonUtils.optInt(json, "code", 0)
                val subMsg = JsonUtils.optString(json, "msg")
                return BaseHttpException(code, msg, subCode, subMsg)
            }
        }

        return BaseHttpException(code, msg)
    }
}
