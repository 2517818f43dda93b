/*
 * Starts SplashActivity under each splash setting and checks two things. The first is which view
 * lands first in the splash ad container. The second is which activity the splash starts next,
 * read from Robolectric's record of started activities.
 */
package app.ad.splash

import com.callerix.phone.assistant.splash.SplashActivity
import com.callerix.phone.assistant.uipages.TabPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.PlainAdView
import stubs.launcher.StartApp
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    /**
     * setup drives the activity through create, start and resume.
     */
    private fun start(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Returns the class name of the next started activity, or null when none was started.
     * Robolectric removes each intent once it has been read.
     */
    private fun SplashActivity.nextScreen() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun theSplashAdShowsWhenConfigSwitchesItOnAndTheAppGoesOnAfterIt() {
        EarlierStart.leave("switch_ad_splash" to 1)
        val splash = start()
        StartApp.settle(1500)

        assertEquals(PlainAdView::class.java, splash.binding.splashAdvertiseContainer.getChildAt(0).javaClass)
        // At 1500 the ad is shown and the app has not moved on yet.
        assertNull(splash.nextScreen())

        StartApp.settle(5000)
        // Another 5000 lets the ad finish, after which the home activity has been started.
        assertEquals(TabPageActivity::class.java.name, splash.nextScreen())
    }

    @Test
    fun withTheSplashSwitchOffNoAdIsAskedForAndTheAppGoesOn() {
        EarlierStart.leave("switch_ad_splash" to 0)
        val splash = start()
        StartApp.settle(1500)

        // With the switch off, the container stays empty and home is already started by 1500.
        assertEquals(0, splash.binding.splashAdvertiseContainer.childCount)
        assertEquals(TabPageActivity::class.java.name, splash.nextScreen())
    }

    @Test
    fun onGroMoreTheSplashRunsOnTheCustomNetworkAndTheAppGoesOn() {
        EarlierStart.leave("switch_ad_splash" to 1, "ad_splash_is_gromore" to 1)
        val splash = start()
        StartApp.settle(1500)

        assertEquals(PlainAdView::class.java, splash.binding.splashAdvertiseContainer.getChildAt(0).javaClass)
        StartApp.settle(5000)
        assertEquals(TabPageActivity::class.java.name, splash.nextScreen())
    }
}
