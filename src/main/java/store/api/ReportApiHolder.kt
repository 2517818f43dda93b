/*
 * Lazily builds one Retrofit service for the report endpoints through the provider's retry
 * variant. Each call posts a raw request body to an absolute URL and emits the parsed
 * ReportStatus.
 */
package store.api

import app.net.RetrofitProvider
import app.report.data.ReportStatus
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

object ReportApiHolder {

    @Volatile
    private var service: ReportService? = null

    /**
     * The volatile field is read without the lock and read again inside it, so concurrent first
     * callers share a single service.
     */
    val instance: ReportService
        get() = service ?: synchronized(this) {
            service ?: RetrofitProvider.instance.createRetryService(ReportService::class.java).also {
                service = it
            }
        }

    interface ReportService {
        @POST("https://rp.appcatalog.example/reportInstall")
        fun reportInstall(@Body body: RequestBody): Observable<ReportStatus>

        @POST("https://rp.appcatalog.example/reportDownload")
        fun reportDownload(@Body body: RequestBody): Observable<ReportStatus>

        @POST("https://rp.appcatalog.example/reportClick")
        fun reportClick(@Body body: RequestBody): Observable<ReportStatus>
    }
}
