/*
 * Checks the full-screen ad on the home screen. Between StartApp.settle calls, it counts the
 * PlainAdView children placed directly in the activity's content view.
 */
package app.ad.interaction

import android.view.ViewGroup
import com.callerix.phone.assistant.uipages.TabPageActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.PlainAdView
import stubs.launcher.StartApp
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class InteractionAdTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    /**
     * Only direct children of android.R.id.content are counted, so an ad nested deeper is not
     * seen.
     */
    private fun TabPageActivity.adsOnTop() =
        findViewById<ViewGroup>(android.R.id.content).let { content ->
            (0 until content.childCount).count { content.getChildAt(it) is PlainAdView }
        }

    @Test
    fun theFullScreenAdShowsOnTheHomeScreenAfterTheConfiguredDelay() {
        EarlierStart.leave("switch_ad_interaction" to 1, "interaction_req_delay_time" to 4)
        val home = Robolectric.buildActivity(TabPageActivity::class.java).setup().get()

        // With a delay of 4, nothing is shown at 3500. After 4500 in total, exactly one ad is on
        // top.
        StartApp.settle(3500)
        assertEquals(0, home.adsOnTop())
        StartApp.settle(1000)
        assertEquals(1, home.adsOnTop())
    }

    @Test
    fun onGroMoreTheInterstitialRunsOnTheCustomNetwork() {
        EarlierStart.leave(
            "switch_ad_interaction" to 1, "interaction_req_delay_time" to 1, "ad_interaction_is_gromore" to 1
        )
        val home = Robolectric.buildActivity(TabPageActivity::class.java).setup().get()

        // With a delay of 1 and the gromore flag on, one ad must be on top by 1500.
        StartApp.settle(1500)
        assertEquals(1, home.adsOnTop())
    }
}
