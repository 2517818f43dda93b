/*
 * Rethrows any non-IO exception from the rest of the chain wrapped in an IOException, keeping the
 * original as the cause and its message.
 */
package app.http.intercept

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ExceptionWrappingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            throw e as? IOException ?: IOException(e.message, e)
        }
    }
}
