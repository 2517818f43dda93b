/*
 * Posts one report through the retrying service to a path the server answers with 404. It then
 * checks that the report was sent three times and that the subscriber gets a single HttpException.
 */
package app.http.intercept

import app.net.RetrofitProvider
import app.report.data.ReportStatus
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST
import stubs.server.StubServer
import testsupport.AppState
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RetryInterceptorTest {

    interface MissingReport {
        @POST("https://rp.appcatalog.example/reportNothing")
        fun report(@Body body: RequestBody): Observable<ReportStatus>
    }

    @Before
    fun fresh() = AppState.fresh()

    @Test
    fun aFailingReportIsSentThreeTimesAndEndsInItsHttpError() {
        // Cleared first so that only this test's sends are counted.
        StubServer.get().clearRequests()

        val error = RetrofitProvider.createRetryService(MissingReport::class.java)
            .report("{}".toRequestBody("application/json; charset=utf-8".toMediaType()))
            .test().awaitDone(20, TimeUnit.SECONDS).errors().single()

        assertEquals(404, (error as HttpException).code())
        // Three sends: the first try plus two retries.
        assertEquals(3, StubServer.get().requests().count { it.path() == "/reportNothing" })
    }
}
