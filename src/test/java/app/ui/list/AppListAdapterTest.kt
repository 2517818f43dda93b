/*
 * Loads the first recommend page from the server, appends a card of the unknown type 9, and binds
 * the list to AppListAdapter in a bare activity to check which view class each data type gets. The
 * very tall screen qualifier lets every card be laid out at once. findViewHolderForAdapterPosition
 * only returns a holder for a laid-out position, so this is what makes the lookup work.
 */
package app.ui.list

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.CardItem
import app.feed.model.FeedPage
import app.store.data.StoreDataManager
import com.callerix.phone.assistant.uipages.HomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.launcher.StartApp
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class AppListAdapterTest {

    @Before
    fun fresh() = AppState.fresh()

    @Test
    fun eachDataTypeGetsItsCardViewAndUnknownTypesAnEmptyView() {
        var page: FeedPage? = null
        // The callback only stores the page; the settle below lets the request finish before page
        // is read.
        StoreDataManager.requestRecommendApps(0, null, 1, object : StoreDataManager.Callback<FeedPage> {
            override fun onSuccess(data: FeedPage) { page = data }
            override fun onError(message: String?) {}
        })
        StartApp.settle(1500)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = AppListAdapter()
        // The !! fails at once if the request did not succeed.
        adapter.setItems(page!!.dataList!! + CardItem().apply { dataType = 9 })
        list.adapter = adapter
        StartApp.settle(500)

        // A set of (type, view class name) pairs, so types that repeat count once.
        val views = (0 until adapter.itemCount).map {
            adapter.getItem(it)!!.dataType to list.findViewHolderForAdapterPosition(it)!!.itemView.javaClass.simpleName
        }.toSet()
        // A card whose type the adapter does not know gets a plain View.
        assertEquals(
            setOf(0 to "SingleAppItemView", 1 to "LoopImageItemView", 2 to "SeriesAppItemView", 3 to "GridsAppItemView",
                4 to "TwoImageItemView", 9 to "View"),
            views)
        // The series and grid cards are bound with their own names.
        assertTrue(HomeScreen.texts(list).containsAll(listOf("热门软件", "装机必备")))
    }
}
