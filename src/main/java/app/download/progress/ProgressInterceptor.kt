/*
 * Wraps the body of every response that passes through this interceptor in a ProgressResponseBody,
 * leaving status and headers unchanged.
 */
package app.download.progress

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import java.io.IOException

/**
 * 拦截器, 使用ProgressResponseBody对ResponseBody进行包装
 */
class ProgressInterceptor : Interceptor {
    // 文件下载拦截
    @Throws(IOException::class)
    override fun intercept(chain: Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val oldBody = originalResponse.body
        // A response without a body keeps a null body.
        val newBody = if (oldBody != null) ProgressResponseBody(oldBody) else null
        return originalResponse.newBuilder().body(newBody).build()
    }
}
