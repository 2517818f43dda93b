package com.callerix.phone.assistant.advertise.adverconfig

import android.view.View
import android.view.ViewGroup
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.callerix.phone.assistant.uipages.widget.ExitAdDialog
import com.qq.e.ads.nativ.NativeExpressADView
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

    private fun contains(view: View, match: (View) -> Boolean): Boolean =
        match(view) || (view is ViewGroup && (0 until view.childCount).any { contains(view.getChildAt(it), match) })

    @Test
    fun aGroMoreAdIsLoadedByTheAppsGdtAdapterOnTheGdtSdk() {
        EarlierStart.leave("switch_quit_ad" to 1, "if_quit_ad_gromore" to 1)
        val home = Robolectric.buildActivity(TabPageActivity::class.java).setup().get()
        StartApp.settle(1000)

        home.onBackPressed()
        StartApp.settle(1000)
        val dialog = home.supportFragmentManager.findFragmentByTag("home_exit") as ExitAdDialog

        assertTrue(contains(dialog.binding.advertiseView) { it is NativeExpressADView && it.isShown })
    }
}
