/*
 * Loads the product list into a horizontal RecyclerView hosted in a CpsMainView, then checks the
 * first row's title, price and sales texts and the item count. The load callback only schedules an
 * adapter refresh on success, so a failure leaves the list empty and the wait below runs out.
 */
package com.callerix.phone.assistant.advertise.modelrender.cps

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.advertise.adapter.CpsAdvAdapter
import com.callerix.phone.assistant.advertise.modelrender.CpsAdvMan
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.launcher.StartApp
import testsupport.AppState

@RunWith(RobolectricTestRunner::class)
class CpsMainViewTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    @Test
    fun listsTheProductsTheServerAnswersToTheSignedRequest() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = CpsAdvAdapter().apply { advMan = CpsAdvMan(activity) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(CpsMainView(activity, null).apply { addView(list) })

        // Page 0 is requested, and the callback drives the refresh, so rows appear only after the
        // response has arrived.
        adapter.advMan.loadMoreIfNeeded(0, object : CpsAdvMan.LoadCallback {
            override fun onSuccess(info: JSONObject?, result: String?) {
                adapter.scheduleRefresh()
            }

            override fun onFailure(error: String?) {}
        })
        // Waits for a first row in at most 100 steps of settle(100).
        for (i in 0 until 100) {
            if (list.childCount > 0) break
            StartApp.settle(100)
        }

        // If no row appeared, getChildAt returns null and this cast fails the test.
        val first = list.getChildAt(0) as CpsProductItemView
        assertEquals("便携保温杯 500ml", first.titleView.text.toString())
        assertEquals("券后价 ¥49.90", first.priceView.text.toString())
        assertEquals("已售12034", first.salesView.text.toString())
        assertEquals(6, adapter.itemCount)
    }
}
