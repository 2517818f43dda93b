/*
 * Opens the screenshot preview from an app detail. It checks that the preview starts at the tapped
 * image, swipes forward and closes on a tap. It also checks that the preview still works on a
 * detail returned to after opening and leaving another app's detail.
 */
package com.callerix.phone.assistant.module.detail.image

import com.callerix.phone.assistant.module.detail.AppDetailActivity
import com.callerix.phone.assistant.module.detail.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class ImagePreviewActivityTest {

    @Before
    fun fresh() {
        AppState.fresh()
        EarlierStart.leave()
    }

    /**
     * The holder for position must already be laid out; otherwise findViewHolderForAdapterPosition
     * returns null and the test fails.
     */
    private fun tapScreenshot(detail: AppDetailActivity, position: Int): ImagePreviewActivity {
        detail.binding.actAppDetailRvImage.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return Screens.next()
    }

    @Test
    fun aScreenshotOpensThePreviewAtThatImageSwipesToTheNextAndATapCloses() {
        val preview = tapScreenshot(Screens.detail("com.example.notepad"), 1)
        val pager = preview.binding.viewPager
        assertEquals(1, pager.currentItem)

        pager.beginFakeDrag()
        // A leftward drag of 70% of the pager width is enough to settle on the next page, moving
        // from 1 to 2.
        pager.fakeDragBy(-pager.width * 0.7f)
        pager.endFakeDrag()
        StartApp.settle(1000)
        assertEquals(2, pager.currentItem)

        // Only the resumed ImageFragment is the visible page, and tapping its container closes the
        // preview.
        preview.supportFragmentManager.fragments.filterIsInstance<ImageFragment>().first { it.isResumed }
            .binding.container.performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun aDetailReturnedToFromAnotherPreviewsItsOwnScreenshots() {
        val notepad = Screens.detail("com.example.notepad")
        Screens.tap(notepad.binding.actAppDetailRecyclerView, StubServer.get().catalogApp("com.example.browser")!!["name"].asString)
        val browser = Screens.next<AppDetailActivity>()
        browser.binding.actAppDetailTitle.layoutCommonTitleIvBack.performClick()
        assertTrue(browser.isFinishing)

        val preview = tapScreenshot(notepad, 2)
        assertFalse(preview.isFinishing)
        // Notepad's preview holds 3 screenshots, so position 2 is its last page.
        assertEquals(3, preview.binding.viewPager.adapter!!.itemCount)
        assertEquals(2, preview.binding.viewPager.currentItem)
    }
}
