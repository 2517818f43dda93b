/*
 * Unwraps a decoded envelope into its payload, turning any non-zero code into a typed exception
 * that Retrofit passes on to the caller.
 */
package app.http.convert

import app.http.exception.BaseHttpException
import app.http.exception.ConvertErrorException
import app.http.exception.TimeNotMatchException
import retrofit2.Converter
import okhttp3.ResponseBody
import java.io.IOException

class GenericResponseConverter<T>(private val delegate: Converter<ResponseBody, GenericResponse<T?>>?) : Converter<ResponseBody, T?> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        val entity = if (delegate == null) null else delegate.convert(value)

        // A null delegate or null result raises a convert error, code 1000 maps to a time
        // mismatch, and any other non-zero code keeps its code and message.
        if (entity == null || entity.code != 0) {
            if (entity == null) {
                throw ConvertErrorException("convert entity error")
            } else if (entity.code == 1000) {
                throw TimeNotMatchException()
            } else {
                throw BaseHttpException(entity.code, entity.msg)
            }
        }

        return entity.data
    }
}
