/*
 * Tests the 抖音 tab, which hosts the content SDK's short-video feed. When DPSdk initialised, the
 * tab's "svideo" fragment holds a view and a second interstitial joins the home screen's own. When
 * initSuccess is false, the tab stays empty and no second interstitial appears. Both tests share
 * openVideoTab, which first asserts the home interstitial.
 */
package com.callerix.phone.assistant.uipages.module.novel

import android.view.ViewGroup
import com.bytedance.sdk.dp.DPSdk
import com.callerix.phone.assistant.testmain.TestMainFragement
import com.callerix.phone.assistant.uipages.HomeScreen.tap
import com.callerix.phone.assistant.uipages.HomeScreen.texts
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
class HomeNovelFragmentTest {

    @Before
    fun fresh() {
        AppState.fresh()
        // Turns interstitials on with interaction_req_delay_time 1 before any activity starts.
        EarlierStart.leave("switch_ad_interaction" to 1, "interaction_req_delay_time" to 1)
    }

    private fun TabPageActivity.adsOnTop() =
        findViewById<ViewGroup>(android.R.id.content).let { content ->
            (0 until content.childCount).count { content.getChildAt(it) is PlainAdView }
        }

    /** Opens home, waits for its own interstitial, taps 抖音 and gives the tab's view. */
    private fun openVideoTab(home: TabPageActivity): ViewGroup {
        // Gives the home screen time to show its own interstitial before the tab is tapped.
        StartApp.settle(1500)
        assertEquals(1, home.adsOnTop())
        tap(home.window.decorView, "抖音")
        val tab = home.supportFragmentManager.fragments.filterIsInstance<HomeNovelFragment>().single()
        // Returns the view of the fragment under "svideo", which holds the feed or stays empty.
        return (tab.childFragmentManager.findFragmentByTag("svideo") as TestMainFragement).requireView() as ViewGroup
    }

    @Test
    fun shortVideoTabHostsTheContentFeedAndAnInterstitialFollows() {
        val home = Robolectric.buildActivity(TabPageActivity::class.java).setup().get()

        assertEquals(listOf("Video"), texts(openVideoTab(home)))
        assertEquals(2, home.adsOnTop())
    }

    @Test
    fun withoutTheContentSdkTheTabStaysEmptyAndNoInterstitialFollows() {
        // As when the content SDK's init failed.
        val initSuccess = DPSdk::class.java.getDeclaredField("initSuccess").apply { isAccessible = true }
        // Keeps the static's prior value so that the finally block restores it even if an assert
        // fails, and later tests see the SDK as it was.
        val before = initSuccess.getBoolean(null)
        initSuccess.setBoolean(null, false)
        try {
            val home = Robolectric.buildActivity(TabPageActivity::class.java).setup().get()

            // No child views means no feed was built, and the ad count staying at 1 shows that the
            // tab added no interstitial.
            assertEquals(0, openVideoTab(home).childCount)
            assertEquals(1, home.adsOnTop())
        } finally {
            initSuccess.setBoolean(null, before)
        }
    }
}
