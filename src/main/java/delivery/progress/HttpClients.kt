/*
 * Holds one shared OkHttpClient, built once with 10-second connect, read and write timeouts, for
 * the download runner's three request types: a HEAD probe for range support and length, a plain
 * GET, and a ranged GET for one chunk. Calls run synchronously on the caller's thread, and the
 * caller owns each returned Response. isDownloadableResponse decides whether a response body
 * should be written to disk.
 */
package delivery.progress

import android.webkit.URLUtil
import app.download.entity.DownloadChunk
import app.config2.LibConfig
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.headersContentLength
import okhttp3.logging.HttpLoggingInterceptor

internal object HttpClients {

    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(createLoggingInterceptor())
        .build()

    /**
     * Sends a HEAD request. Ranges count as supported when Accept-Ranges is present and does not
     * contain "none". The length comes from Content-Length, which headersContentLength gives as -1
     * when the header is missing. A null or empty URL, or any failure, gives (false, -1).
     */
    fun probeServer(fileUrl: String?): Pair<Boolean, Long> { //判断服务器是否支持分片下载
        if (fileUrl.isNullOrEmpty()) return false to -1L
        try {
            val headRequest = Request.Builder().head().url(fileUrl).build()
            val headResponse = httpClient.newCall(headRequest).execute()
            val headerRange = headResponse.header("Accept-Ranges")
            val contentLength = headResponse.headersContentLength()
            headResponse.close()
            return Pair(
                !headerRange.isNullOrEmpty() && !headerRange.contains("none", ignoreCase = true),
                contentLength
            )
        } catch (e: Throwable) {
            return Pair(false, -1L)
        }
    }

    @Throws(IOException::class)
    fun executeRequest(fileUrl: String?): Pair<Call?, Response?> {
        // Returns (null, null) for a null or empty URL, which downloadSingleStream reports as an
        // HTTP error. Network failures are thrown as IOException.
        if (fileUrl.isNullOrEmpty()) return Pair(null, null)
            val httpRequest = Request.Builder().url(fileUrl).build()
            val httpRequestCall = httpClient.newCall(httpRequest)
            return Pair(httpRequestCall, httpRequestCall.execute())
    }

    @Throws(IOException::class)
    fun executeRangeRequest(url: String, chunk: DownloadChunk): Pair<Call, Response> {
        // The range starts after the bytes already saved for the chunk, and its end is inclusive.
        // Example: start 16777216, progress 1048576 and end 33554431 give bytes=17825792-33554431.
        val rangeStart = chunk.start + chunk.progress
        val rangeValue = "bytes=$rangeStart-${chunk.end}"
        val rangeRequest = Request.Builder().url(url).addHeader("Range", rangeValue).build()
        val rangeCall = httpClient.newCall(rangeRequest)
        return Pair(rangeCall, rangeCall.execute())
    }

    fun createLoggingInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor()
        // Headers are logged in debug mode only, and bodies never are, because the HEADERS level
        // leaves them out.
        interceptor.level = if (LibConfig.instance.isDebugMode()) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    /**
     * Accepts a successful response if it is a 206 partial response, has an APK content type, or
     * has a file name ending in .apk, guessed from the URL and Content-Disposition. An HTML
     * content type is rejected before the last two checks.
     */
    fun isDownloadableResponse(response: Response): Boolean {
        if (!response.isSuccessful) return false
        if (response.code == 206) return true //206 表示服务器正确返回range请求
        val contentType = response.header("Content-Type")
        if (contentType?.contains("text/html", ignoreCase = true) == true) return false // HTML 页面
        if (contentType?.contains("application/vnd.android.package-archive", ignoreCase = true) == true) return true //确认是 APK
        return URLUtil.guessFileName( //文件名后缀必须是.apk
                response.request.url.toString(),
                response.header("Content-Disposition"),
                null
            ).endsWith(".apk", true)
    }
}
