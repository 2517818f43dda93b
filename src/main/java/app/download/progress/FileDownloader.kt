/*
 * Fetches a file over HTTP as a streamed ResponseBody and hands it to an RxJava observer. The
 * singleton builds one OkHttp client, one Retrofit instance and the DownloadApi proxy when the
 * object is first touched; download() then runs the request through them. Every response from this
 * client passes through ProgressInterceptor, so the observer receives a ProgressResponseBody that
 * wraps the network stream.
 */
package app.download.progress

import app.net.BaseUrlHolder
import app.net.CallbackObserver
import app.config2.LibConfig
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/*
Retrofit 进行文件下载 -------------------------------------
    1. 接口返回Observable类型, 并且返回ResponseBody
    2. 通过addInterceptor()接口, 对ResponseBody进行包装
 */
object FileDownloader {
    private val httpClient:OkHttpClient
    private val retrofit:Retrofit
    private val downloadApi:DownloadApi

    /**
     * Logging is added first, so it is the outer interceptor and sees the response after it has
     * been wrapped; at HEADERS level it does not read the body.
     */
    init {
        // 对retrofit进行特殊处理, 包装下载的ResponseBody
        httpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(createLoggingInterceptor())
                .addInterceptor(ProgressInterceptor()) // 添加自定义的ResponseBody
                .build()

        // The base URL is read once here, so a later change in BaseUrlHolder does not reach this
        // instance.
        retrofit = Retrofit.Builder()
                .baseUrl(BaseUrlHolder.getBaseUrl())
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        downloadApi = retrofit.create(DownloadApi::class.java)
    }

    // 在指定的线程进行排队获取, 并指定处理回调的线程
    fun download(fileUrl:String?, callback:CallbackObserver<ResponseBody>) {
        // Subscription and delivery both run on the io scheduler, so the observer may read the
        // streamed body with blocking I/O but must switch threads before touching the UI.
        downloadApi.fetchFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(callback)
    }

    // 添加日志拦截器 ---------------------------------------------------------------------------------
    private fun createLoggingInterceptor(): Interceptor {
        val logRequest = HttpLoggingInterceptor()
        if (LibConfig.isDebugMode()) {
            logRequest.setLevel(HttpLoggingInterceptor.Level.HEADERS)
        } else {
            logRequest.setLevel(HttpLoggingInterceptor.Level.NONE)
        }
        return logRequest
    }

    // 下载请求 ------------------------------------------------------------------------------------
    // @Streaming 标记响应输出流为流式写入(在接收请求头后再写入流), 而非先加载进内存(避免OOM)
    private interface DownloadApi {
        @GET
        @Streaming
        fun fetchFile(@Url url: String?): Observable<ResponseBody>
    }
}
