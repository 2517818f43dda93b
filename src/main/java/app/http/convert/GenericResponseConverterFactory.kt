package app.http.convert

import j.h_2
import j.y.a.a
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class GenericResponseConverterFactory(private val delegate: a?) : h_2.a() {

    override fun d(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): h_2<ResponseBody, *> {
        // Asks the delegate for GenericResponse<type> so the whole envelope is parsed; a String
        // target becomes GenericResponse<String>.
        val paramType = object : ParameterizedType {

            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(type)
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return GenericResponse::class.java
            }
        }

        // With a null delegate every conversion throws ConvertErrorException.
        val converter = delegate?.d(paramType, annotations, retrofit) as h_2<ResponseBody, GenericResponse<Any?>>?

        return GenericResponseConverter(converter)
    }
}
