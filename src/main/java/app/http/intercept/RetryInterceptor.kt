package app.http.intercept

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(private val maxRetries: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var response = chain.proceed(request)
        // counted per request, so later requests still get their retries
        var retryCount = 0

        // At most maxRetries + 1 calls: maxRetries 2 gives three. Zero or a negative value means
        // no retry.
        while (!response.isSuccessful && retryCount < maxRetries) {
            retryCount++
            // OkHttp refuses a new request while the last response is still open.
            response.close()
            response = chain.proceed(request)
        }
        return response
    }
}
