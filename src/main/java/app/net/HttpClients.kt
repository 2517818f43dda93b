/*
 * Builds OkHttpClient instances. One is a 30-second client with optional retries, the other a
 * 4-second client without them. Both wrap exceptions, add base parameters and, in debug mode only,
 * log. Each call constructs a new client rather than reusing one.
 */
package app.net

import app.config2.LibConfig
import app.http.intercept.BaseParamsInterceptor
import app.http.intercept.ExceptionWrappingInterceptor
import app.http.intercept.RetryInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * HTTP 客户端工厂
 */
object HttpClients {

    /**
     * 构建默认客户端
     * @param retryCount 重试次数，0 表示不重试
     */
    fun getClient(retryCount: Int = 0): OkHttpClient {
        return buildClient(retryCount)
    }

    /**
     * 构建短超时的轻量级客户端
     */
    fun getQuickClient(): OkHttpClient {
        return buildQuickClient()
    }

    private fun buildClient(retryCount: Int): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .apply {
                // Application interceptors run in the order added, so exception wrapping is
                // outermost and sees failures from every later interceptor, and the logger, added
                // last, sees the request after the base parameters have been applied.
                addInterceptor(createExceptionWrappingInterceptor())
                // 基础参数拦截器
                addInterceptor(createBaseInterceptor())
                // 重试拦截器
                if (retryCount > 0) {
                    // A retryCount of 0 or less adds no retry interceptor; otherwise
                    // RetryInterceptor gets the count as given, e.g. 2 from retryRetrofit.
                    addInterceptor(RetryInterceptor(retryCount))
                }
                // 日志拦截器（仅 Debug 模式）
                if (LibConfig.isDebugMode()) {
                    addInterceptor(createLogInterceptor())
                }
            }
            .build()
    }

    private fun buildQuickClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(4, TimeUnit.SECONDS)
            .readTimeout(4, TimeUnit.SECONDS)
            .writeTimeout(4, TimeUnit.SECONDS)
            .apply {
                addInterceptor(createExceptionWrappingInterceptor())
                addInterceptor(createBaseInterceptor())
                if (LibConfig.isDebugMode()) {
                    addInterceptor(createLogInterceptor())
                }
            }
            .build()
    }

    private fun createBaseInterceptor(): Interceptor {
        return BaseParamsInterceptor()
    }

    private fun createLogInterceptor(): Interceptor {
        return HttpLoggingInterceptor().apply {
            // This interceptor is only created when debug mode is on, so in practice the level is
            // BODY.
            level = if (LibConfig.isDebugMode()) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }
    }

    private fun createExceptionWrappingInterceptor(): Interceptor {
        return ExceptionWrappingInterceptor()
    }
}
