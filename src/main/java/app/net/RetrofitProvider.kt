/*
 * Builds three Retrofit instances that differ only in their OkHttp client (default, two retries,
 * short timeouts) and creates service proxies from each. All three are built when the object is
 * first accessed, so the base URL is read from BaseUrlHolder once at that moment and a later
 * setBaseUrl does not change them. Retrofit asks converter factories in the order added, so the
 * string and JSON-object converters get first claim on a type and the Gson-backed factory comes
 * last.
 */
package app.net

import app.http.convert.GenericResponseConverterFactory
import app.http.convert.JsonObjectConverterFactory
import app.http.convert.StringConverterFactory
import app.http.gson.GsonHolder
import retrofit2.Retrofit

/**
 * Retrofit 实例提供者
 */
object RetrofitProvider {
    /**
     * Returns the object itself, so instance and RetrofitProvider name the same singleton.
     */
    val instance: RetrofitProvider
        get() = this


    /**
     * 默认 Retrofit（无重试）
     */
    val apiRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BaseUrlHolder.getBaseUrl())
        .client(HttpClients.getClient())
        .addConverterFactory(StringConverterFactory())
        .addConverterFactory(JsonObjectConverterFactory())
        .addConverterFactory(GenericResponseConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonHolder.gson)))
        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
        .build()

    /**
     * 带重试的 Retrofit（重试 2 次）
     */
    val retryRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BaseUrlHolder.getBaseUrl())
        .client(HttpClients.getClient(2))
        .addConverterFactory(StringConverterFactory())
        .addConverterFactory(JsonObjectConverterFactory())
        .addConverterFactory(GenericResponseConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonHolder.gson)))
        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
        .build()

    /**
     * 短超时的 Retrofit
     */
    val quickRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BaseUrlHolder.getBaseUrl())
        .client(HttpClients.getQuickClient())
        .addConverterFactory(StringConverterFactory())
        .addConverterFactory(JsonObjectConverterFactory())
        .addConverterFactory(GenericResponseConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonHolder.gson)))
        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
        .build()

    /**
     * 创建 API 服务
     */
    fun <T> createService(serviceClass: Class<out T>): T = apiRetrofit.create(serviceClass)

    /**
     * 创建支持重试的 API 服务
     */
    fun <T> createRetryService(serviceClass: Class<out T>): T = retryRetrofit.create(serviceClass)

    /**
     * 创建短超时的 API 服务
     */
    fun <T> createQuickService(serviceClass: Class<out T>): T = quickRetrofit.create(serviceClass)
}
