/*
 * On a fresh splash screen, agrees to the protocol dialog and waits until the loaded config and
 * the server time are both in place. It then compares AdConfig, TabManager and PopupManager with
 * the server's own settings.
 */
package app.config

import ad.config.AdConfig
import com.callerix.phone.assistant.splash.SplashActivity
import com.callerix.phone.assistant.splash.protocol.ProtocolKindlyDialog
import e.m.a.b.storage.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {

    @Before
    fun fresh() = AppState.fresh()

    @Test
    fun agreeingLoadsTheConfigAndTheServerTimeBySignedRequests() {
        // Turning the splash switch off on the server gives the wait below a sign that the config
        // has been applied.
        StubServer.get().setConfigValue("ads", "switch_ad_splash", 0)
        val config = StubServer.get().settings().getAsJsonObject("config")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StartApp.settle(500)

        splash.supportFragmentManager.fragments.filterIsInstance<ProtocolKindlyDialog>().single()
            .binding.confirmButton.performClick()
        // Checks up to 100 times, 100 of app time apart, and stops once the switch is off and a
        // server time above 0 is saved. If that never happens, the checks below fail.
        for (i in 0 until 100) {
            if (!AdConfig.isSplashAdSwitchOn() && AppSettings.getLong(SERVER_TIME, 0L) > 0) break
            StartApp.settle(100)
        }

        // The splash ad is on until a config turns it off.
        assertFalse(AdConfig.isSplashAdSwitchOn())
        // The slot id for platform 0 must equal the server's splash_code.
        assertEquals(config.getAsJsonObject("ads")["splash_code"].asString, AdConfig.getSplashAdId(0))
        assertEquals(
            config.getAsJsonObject("tabdata").getAsJsonArray("apps").map { it.asJsonObject["tab_name"].asString },
            TabManager.getAppTabs().map { it.tabName }
        )
        assertEquals(config.getAsJsonObject("index_popup")["image"].asString, PopupManager.getPopupData()!!.image)
        // The saved server time must lie within 60000 ms of this machine's clock.
        assertTrue(abs(System.currentTimeMillis() - AppSettings.getLong(SERVER_TIME, 0L)) < 60_000)
    }

    private companion object {
        /**
         * Settings key the saved server time is read from.
         */
        const val SERVER_TIME = "common_server_time_saved_in_local_key"
    }
}
