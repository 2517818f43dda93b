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
        val headers = request.headers.newBuilder()
        // Device values such as a Wi-Fi name may hold any characters.
        DeviceInfo.getDeviceParams().forEach { (name, value) -> headers.addUnsafeNonAscii(name, value) }
        DeviceInfo.getUserAgent()?.let { headers.addUnsafeNonAscii("User-Agent", it) }
        RequestSigner.buildSignedParams(request).forEach { (name, value) -> headers.set(name, value) }
        return chain.proceed(request.newBuilder().headers(headers.build()).build())
    }
}
