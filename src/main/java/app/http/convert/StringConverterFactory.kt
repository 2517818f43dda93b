package app.http.convert

import j.h_2
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.io.IOException
import java.lang.annotation.Annotation
import java.lang.reflect.Type

class StringConverterFactory : h_2.a() {

    override fun d(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): h_2<ResponseBody, *>? {
        // Returns the raw body text with no envelope check, so a nonzero code never throws here.
        if (type == String::class.java) {
            return h_2<ResponseBody, String> { parseString(it) }
        }

        return null
    }


    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun parseString(body: ResponseBody): String {
            return body.string()
        }
    }
}
