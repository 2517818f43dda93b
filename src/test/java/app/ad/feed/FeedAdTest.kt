/*
 * Starts the home screen with the server's feed_ad_every setting at 1 and finds the list backed by
 * RecommendFragAdapter. It then checks every position of view type 5. Each must be a visible
 * AdverSingleItemView with some height and an "Ad" text inside.
 */
package app.ad.feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callerix.phone.assistant.uipages.TabPageActivity
import com.callerix.phone.assistant.uipages.fragment.adapter.RecommendFragAdapter
import com.callerix.phone.assistant.uipages.widget.AdverSingleItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class FeedAdTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    /**
     * Depth-first search that returns the first matching view, the root included, or null when
     * nothing matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    @Test
    fun everyFeedAdSlotInTheHomeListShowsItsAd() {
        StubServer.get().settings().addProperty("feed_ad_every", 1)
        EarlierStart.leave()
        val home = Robolectric.buildActivity(TabPageActivity::class.java).setup().get()
        // Lets the app run for 3000 so that the list and its ads are in place before they are
        // read.
        StartApp.settle(3000)

        val list = find(home.window.decorView) { it is RecyclerView && it.adapter is RecommendFragAdapter } as RecyclerView
        val adapter = list.adapter as RecommendFragAdapter
        val slots = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 5 }

        // With this setting and the server's item list, exactly three positions have view type 5.
        assertEquals(3, slots.size)
        for (slot in slots) {
            val card = list.findViewHolderForAdapterPosition(slot)!!.itemView as AdverSingleItemView
            assertEquals(View.VISIBLE, card.visibility)
            assertTrue(card.height > 0)
            assertTrue(find(card) { it is TextView && it.text.toString() == "Ad" } != null)
        }
    }
}
