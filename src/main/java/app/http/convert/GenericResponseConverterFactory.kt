/*
 * Builds response converters that decode the body as GenericResponse of the declared return type
 * through the Gson factory, then unwrap it with GenericResponseConverter.
 */
package app.http.convert

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class GenericResponseConverterFactory(private val delegate: GsonConverterFactory?) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // Hand-built type for GenericResponse<type>: for a declared type User, Gson is asked for
        // GenericResponse<User>, so the payload is decoded as User.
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

        // With a null delegate the converter is null, so every conversion fails in
        // GenericResponseConverter.
        val converter = delegate?.responseBodyConverter(paramType, annotations, retrofit) as Converter<ResponseBody, GenericResponse<Any?>>?

        return GenericResponseConverter(converter)
    }
}
