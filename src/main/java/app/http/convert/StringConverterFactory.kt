/*
 * Converts responses declared as String by returning the raw body text; any other type gets null
 * so later factories can handle it.
 */
package app.http.convert

import retrofit2.Converter
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type

class StringConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (type == String::class.java) {
            return Converter<ResponseBody, String> { parseString(it) }
        }

        return null
    }


    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun parseString(body: ResponseBody): String {
            // Reads the whole body into memory at once.
            return body.string()
        }
    }
}
