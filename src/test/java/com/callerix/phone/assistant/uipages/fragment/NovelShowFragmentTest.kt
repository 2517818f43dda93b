/*
 * Checks that the 免费小说 sub-tab shows the novel page and adds an interstitial only on its first
 * resume. Interstitials are counted as PlainAdView children of the activity's content view. The
 * home screen starts with one of them, and the sub-tab must add exactly one more, even after
 * switching away and back.
 */
package com.callerix.phone.assistant.uipages.fragment

import android.view.ViewGroup
import com.callerix.phone.assistant.testmain.TestMainFragement
import com.callerix.phone.assistant.uipages.HomeScreen.tap
import com.callerix.phone.assistant.uipages.HomeScreen.texts
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.callerix.phone.assistant.uipages.module.feature.HomeFeaturedFragment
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
class NovelShowFragmentTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    /**
     * Counts PlainAdView views laid directly on the content root, which is where both
     * interstitials land.
     */
    private fun TabPageActivity.adsOnTop() =
        findViewById<ViewGroup>(android.R.id.content).let { content ->
            (0 until content.childCount).count { content.getChildAt(it) is PlainAdView }
        }

    @Test
    fun freeNovelSubTabShowsTheNovelPageWithAnInterstitialOnItsFirstResumeOnly() {
        // Sets switch_ad_interaction to 1 and interaction_req_delay_time to 2 before the activity
        // starts, so interstitials are enabled.
        EarlierStart.leave("switch_ad_interaction" to 1, "interaction_req_delay_time" to 2)
        val home = Robolectric.buildActivity(TabPageActivity::class.java).setup().get()
        StartApp.settle(2500)
        // The home screen's own interstitial.
        assertEquals(1, home.adsOnTop())

        tap(home.window.decorView, "免费小说", 2500)
        val featured = home.supportFragmentManager.fragments.filterIsInstance<HomeFeaturedFragment>().single()
        val novel = featured.childFragmentManager.fragments.filterIsInstance<NovelShowFragment>().single()
        // The test fragment under the "novel_tab" tag shows only the text "Novel", which proves
        // the novel page was attached.
        val page = novel.childFragmentManager.findFragmentByTag("novel_tab") as TestMainFragement
        assertEquals(listOf("Novel"), texts(page.requireView()))
        assertEquals(2, home.adsOnTop())

        // Leaving for 推荐 and coming back resumes the novel page again, yet the count must stay at
        // 2.
        tap(home.window.decorView, "推荐")
        tap(home.window.decorView, "免费小说", 2500)
        assertEquals(2, home.adsOnTop())
    }
}
