package app.http.intercept

import app.net.DeviceInfo
import app.sign.RequestSigner
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Sends the device parameters, the User-Agent and the request signature (nonce, timestamp, sign)
 * as headers of every API request.
 */
class BaseParamsInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        DeviceInfo.getDeviceParams().forEach { (name, value) -> builder.header(name, value) }
        DeviceInfo.getUserAgent()?.let { builder.header("User-Agent", it) }
        RequestSigner.buildSignedParams(request).forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
