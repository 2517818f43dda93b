/*
 * Checks the app's GDT adapters for GroMore in two ways. The first goes through the home screen's
 * exit dialog, which with the quit-ad switches on must show a GDT native express view. The second
 * drives AdnGdtSplash directly with hand-written callbacks. The load callback shows the ad as soon
 * as loading succeeds, so one load gives one show event, and a later onNoAD must become a load
 * failure.
 */
package com.callerix.phone.assistant.advertise.adverconfig

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.callerix.phone.assistant.uipages.widget.ExitAdDialog
import com.qq.e.ads.nativ.NativeExpressADView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.launcher.StartApp
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class AdnGdtAdaptersTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    /**
     * A depth-first search of the view tree for any view that satisfies match.
     */
    private fun contains(view: View, match: (View) -> Boolean): Boolean =
        match(view) || (view is ViewGroup && (0 until view.childCount).any { contains(view.getChildAt(it), match) })

    @Test
    fun aGroMoreAdIsLoadedByTheAppsGdtAdapterOnTheGdtSdk() {
        // Both quit-ad switches are written into the config before the home activity starts.
        EarlierStart.leave("switch_quit_ad" to 1, "if_quit_ad_gromore" to 1)
        val home = Robolectric.buildActivity(TabPageActivity::class.java).setup().get()
        StartApp.settle(1000)

        // Back on the home screen is expected to open the exit dialog under the tag home_exit,
        // where the lookup below finds it.
        home.onBackPressed()
        StartApp.settle(1000)
        val dialog = home.supportFragmentManager.findFragmentByTag("home_exit") as ExitAdDialog

        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(contains(dialog.binding.advertiseView) { it is NativeExpressADView && it.isShown })
    }

    @Test
    fun theGdtSplashReportsOneShowAndAMissingAdAsALoadFailure() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val events = mutableListOf<String>()
        val splash = AdnGdtSplash()
        splash.setCallbacks(object : GMSplashAdLoadCallback {
            override fun onAdLoadTimeout() {}
            override fun onSplashAdLoadFail(adError: AdError) {
                events += "load failed"
            }
            override fun onSplashAdLoadSuccess() {
                splash.showAd(container)
            }
        }, object : GMSplashAdListener {
            override fun onAdClicked() {}
            override fun onAdDismiss() {}
            override fun onAdShow() {
                events += "show"
            }
            override fun onAdShowFail(adError: AdError) {}
            override fun onAdSkip() {
                events += "skip"
            }
        })
        splash.load(activity, null, GMCustomServiceConfig("splash"))
        StartApp.settle(1000)
        // Exactly one show, with no skip and no failure.
        assertEquals(listOf("show"), events)

        // The GDT SDK answers a load with no ad.
        splash.onNoAD(com.qq.e.comm.util.AdError(5004, "no ad"))
        StartApp.settle(100)
        // The failure is appended after the earlier show and does not replace it.
        assertEquals(listOf("show", "load failed"), events)
    }
}
