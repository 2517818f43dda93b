/*
 * Checks that AdConfig and the splash and interaction request factories follow the values handed
 * to EarlierStart.leave. AppState.fresh resets shared state before each test.
 */
package ad.config

import androidx.fragment.app.FragmentActivity
import app.ad.interaction.CsjInteractionAdRequest
import app.ad.interaction.GroInteractionAdRequest
import app.ad.interaction.InteractionRequestFactory
import app.ad.splash.CsjSplashRequest
import app.ad.splash.GroSplashRequest
import app.ad.splash.SplashRequestFactory
import android.widget.FrameLayout
import com.callerix.phone.assistant.uipages.TabPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class AdConfigTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    @Test
    fun switchesFollowTheServerAndOneItLeavesOutIsOn() {
        // Before any values are applied, the splash switch already reads as on.
        assertTrue(AdConfig.isSplashAdSwitchOn())
        // Removing switch_quit_ad from the server's ads settings sets up the home-exit check
        // below: a switch the server leaves out reads as on.
        StubServer.get().settings().getAsJsonObject("config").getAsJsonObject("ads").remove("switch_quit_ad")
        // 0 turns the splash switch off, while 1 and 2 both turn their switches on.
        EarlierStart.leave("switch_ad_splash" to 0, "switch_ad_interaction" to 1, "switch_ad_detail_banner" to 2)

        assertFalse(AdConfig.isSplashAdSwitchOn())
        assertTrue(AdConfig.isInteractionAdSwitchOn())
        assertTrue(AdConfig.isDetailAdSwitchOn())
        assertTrue(AdConfig.isHomeExitAdSwitchOn())
        // No delay is passed in this call; 5 is what AdConfig reports for it afterwards.
        assertEquals(5, AdConfig.getInteractionReqDelayTime())
    }

    @Test
    fun theGroMoreFlagsPickGroMoreRequestsAndTheirSlotIds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Built without setup, so its lifecycle callbacks have not run; it is only passed to the
        // interaction factory.
        val home = Robolectric.buildActivity(TabPageActivity::class.java).get()
        val container = FrameLayout(activity)
        // With both flags at 0 the factories return the Csj classes, and the splash slot id is the
        // one without the -gro suffix. At 1 they return the Gro classes and the -gro ids.
        EarlierStart.leave("ad_splash_is_gromore" to 0, "ad_interaction_is_gromore" to 0)
        assertTrue(SplashRequestFactory.createRequest(activity, container, 0) is CsjSplashRequest)
        assertTrue(InteractionRequestFactory.createRequest(home) is CsjInteractionAdRequest)
        assertEquals("stub-splash", AdConfig.getSplashAdId(AdConfig.getSplashAdPlatform()))

        EarlierStart.leave("ad_splash_is_gromore" to 1, "ad_interaction_is_gromore" to 1)
        assertTrue(SplashRequestFactory.createRequest(activity, container, 0) is GroSplashRequest)
        assertTrue(InteractionRequestFactory.createRequest(home) is GroInteractionAdRequest)
        assertEquals("stub-splash-gro", AdConfig.getSplashAdId(AdConfig.getSplashAdPlatform()))
        assertEquals("stub-interaction-gro", AdConfig.getInteractionAdId(AdConfig.getInteractionAdPlatform()))
    }
}
