/*
 * Checks, under Robolectric, three screens that show a PlainAdView when their ad switch is set.
 * The download manager's list ad disappears after choosing Not interested in its corner dialog.
 * The app detail screen shows its bottom ad, and the exit dialog shows an ad and finishes home on
 * confirm. Each test sets its switch through EarlierStart.leave, builds the activity, lets it
 * settle, and then searches the ad container with shownAd.
 */
package com.callerix.phone.assistant.advertise.modelrender

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callerix.phone.assistant.module.detail.AppDetailActivity
import com.callerix.phone.assistant.module.downmgr.AppDownloadMgrAct
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.callerix.phone.assistant.uipages.widget.ExitAdDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.PlainAdView
import stubs.launcher.StartApp
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class ModelRenderAdViewTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    /**
     * Depth-first search for the first PlainAdView. A view that is not VISIBLE hides its whole
     * subtree, so an ad inside a GONE or INVISIBLE container counts as not shown and the result is
     * null.
     */
    private fun shownAd(view: View): PlainAdView? {
        if (view.visibility != View.VISIBLE) return null
        if (view is PlainAdView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shownAd(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Finds a TextView with exactly this text anywhere under view, without the visibility check
     * that shownAd makes.
     */
    private fun textView(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun dislikingTheListAdRemovesIt() {
        EarlierStart.leave("switch_download_page_banner" to 1)
        val screen = Robolectric.buildActivity(AppDownloadMgrAct::class.java).setup().get()
        StartApp.settle(1000)
        val ad = shownAd(screen.binding.topInfoFlowAd)!!

        // Clicking the corner of the shown ad opens a dialog, and getLatestDialog picks it up as
        // the most recently created one.
        ad.corner!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        textView(dialog.window!!.decorView, "Not interested")!!.performClick()
        StartApp.settle(500)

        // After the settle, both the ad and the dialog must be gone; a null result means no
        // visible PlainAdView remains in the container.
        assertEquals(null, shownAd(screen.binding.topInfoFlowAd))
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun theDetailScreensAdViewLoads() {
        EarlierStart.leave("switch_ad_detail_banner" to 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), AppDetailActivity::class.java)
            .putExtra("package_name", "com.example.notepad")
        val screen = Robolectric.buildActivity(AppDetailActivity::class.java, intent).setup().get()
        StartApp.settle(3000)

        assertNotNull(shownAd(screen.binding.actAppDetailBottomAd))
    }

    @Test
    fun theExitDialogShowsItsAdAndExitFinishesTheApp() {
        EarlierStart.leave("switch_quit_ad" to 1)
        val controller = Robolectric.buildActivity(TabPageActivity::class.java).setup()
        val home = controller.get()
        StartApp.settle(1000)

        home.onBackPressed()
        StartApp.settle(1000)
        // The back press shows the exit dialog as a fragment tagged home_exit. The cast fails the
        // test if the tag finds nothing.
        val dialog = home.supportFragmentManager.findFragmentByTag("home_exit") as ExitAdDialog
        assertNotNull(shownAd(dialog.binding.advertiseView))

        dialog.binding.confirmView.performClick()
        StartApp.settle(500)
        assertTrue(home.isFinishing)
    }
}
