/*
 * Supplies a converter only for JSONObject return types, reading the whole body, checking its
 * envelope and returning just the "data" object. Other types get null, so Retrofit asks the next
 * registered factory.
 */
package app.http.convert

import app.http.exception.ConvertErrorException
import app.util.ui.JsonUtils
import retrofit2.Converter
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type

class JsonObjectConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (type == JSONObject::class.java) {
            return Converter<ResponseBody, JSONObject> { parseJsonObject(it) }
        }

        return null
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun parseJsonObject(body: ResponseBody): JSONObject {
            val `object` = JsonUtils.parseJsonObject(body.string())
                ?: throw ConvertErrorException("convert to JSONObject error")

            val code = JsonUtils.optInt(`object`, "code")
            val msg = JsonUtils.optString(`object`, "msg")
            val data = JsonUtils.optJSONObject(`object`, "data")

            // A non-zero code or a missing "data" object raises the same convert error, so the
            // server's code does not reach the exception.
            if (code != 0 || data == null) {
                throw ConvertErrorException("convert to JSONObject error")
            }

            return data
        }
    }
}
