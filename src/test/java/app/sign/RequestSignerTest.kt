/*
 * Sends real requests through the app's Retrofit services to the test server, which validates the
 * signing headers. The first test passes a signed form request and a signed JSON request. It then
 * adds an interceptor, run after signing, that swaps a form field. The second test shifts the
 * saved server time so the signed timestamp is an hour off.
 */
package app.sign

import app.http.exception.BaseHttpException
import app.http.exception.TimeNotMatchException
import app.net.HttpClients
import app.net.RetrofitProvider
import e.m.a.b.storage.AppSettings
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import store.api.ReportApiHolder
import store.api.StoreApiHolder
import testsupport.AppState
import java.util.concurrent.TimeUnit

/** The stand-in checks the nonce, timestamp and sign headers against the key of each host. */
@RunWith(RobolectricTestRunner::class)
class RequestSignerTest {

    private val page = mapOf("feature" to "app", "page" to "1")

    @Before
    fun fresh() = AppState.fresh()

    @Test
    fun signedFormAndJsonRequestsPassAndAFieldChangedAfterSigningIsRefused() {
        StoreApiHolder.instance.getList(page).test().awaitDone(20, TimeUnit.SECONDS).assertNoErrors().assertValueCount(1)
        ReportApiHolder.instance.reportClick("{\"appList\":[]}".toRequestBody("application/json; charset=utf-8".toMediaType()))
            .test().awaitDone(20, TimeUnit.SECONDS).assertNoErrors().assertValueCount(1)

        // newBuilder keeps the client's interceptors and addInterceptor puts this one after them,
        // so the body is replaced after the signer has run and the sign no longer matches it.
        val changing = HttpClients.getClient().newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .post(FormBody.Builder().add("feature", "game").add("page", "1").build()).build())
        }.build()
        val store = RetrofitProvider.apiRetrofit.newBuilder().client(changing).build()
            .create(StoreApiHolder.StoreService::class.java)
        // Exactly one error is expected, and it must be a BaseHttpException.
        val error = store.getList(page).test().awaitDone(20, TimeUnit.SECONDS).errors().single() as BaseHttpException

        // The refusal carries code 40001 and is not the time-mismatch subtype, so a bad sign and a
        // bad clock reach the caller as different errors.
        assertEquals(40001, error.code)
        assertFalse(error is TimeNotMatchException)
    }

    @Test
    fun aTimestampFarFromTheServersClockIsRefusedAsTimeNotMatch() {
        // The server time saved just now ran an hour behind, so requests are signed an hour early.
        AppSettings.putLong("common_server_time_saved_in_local_key", System.currentTimeMillis() - 3_600_000)
        // The second key records the time the server time was fetched, set here to now.
        AppSettings.putLong("common_last_get_server_time_success_key", System.currentTimeMillis())

        val errors = StoreApiHolder.instance.getList(page).test().awaitDone(20, TimeUnit.SECONDS).errors()

        assertTrue(errors.single() is TimeNotMatchException)
    }
}
