/*
 * Opens the detail screen three ways: from a tap in a home list, from a VIEW link carrying the
 * package in its query, and for a package the catalog lacks. Each time it compares what is shown
 * against the stub server's catalog entry. Screens supplies the navigation, the taps and the text
 * collection.
 */
package com.callerix.phone.assistant.module.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.launcher.StartApp
import stubs.server.StubServer
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class AppDetailActivityTest {

    @Before
    fun fresh() {
        AppState.fresh()
    }

    /** The catalog's name, size, downloads, tags, intro, version and screenshots of the package. */
    private fun assertShowsCatalogApp(detail: AppDetailActivity, packageName: String) {
        val app = StubServer.get().catalogApp(packageName)!!
        // shown gathers every visible, non-empty text under the scroll view, and containsAll
        // ignores both order and extra texts.
        val shown = Screens.texts(detail.binding.actAppDetailScrollView)
        // Sizes in bytes become MB with one decimal, and downloads are shown in units of 10000.
        // For example, a size of 5242880 shows as 5.0MB and 123456 downloads as 12.3万次下载.
        val expected = listOf(app["name"].asString, "%.1fMB".format(app["size"].asLong / 1048576.0),
            "%.1f万次下载".format(app["downloads"].asLong / 10000.0), app["intro"].asString, "版本" + app["vn"].asString) +
            (app["security"].asJsonArray + app["tags"].asJsonArray).map { it.asString }
        assertTrue("$expected in $shown", shown.containsAll(expected))
        // Screenshots are checked only by count, against the item count of the image list's
        // adapter.
        assertEquals(app["screenshots"].asJsonArray.size(), detail.binding.actAppDetailRvImage.adapter!!.itemCount)
    }

    @Test
    fun tappingAnAppOnHomeReportsTheClickAndOpensItsDetail() {
        val home = Screens.home()
        Screens.tap(home.window.decorView, StubServer.get().catalogApp("com.example.notepad")!!["name"].asString)

        // Exactly one click report is expected, and it carries the tapped package alone.
        assertEquals(listOf("com.example.notepad"), StubServer.get().reports("reportClick").single().packages())
        assertShowsCatalogApp(Screens.next(), "com.example.notepad")
    }

    @Test
    fun aViewLinkWithAPackageNameOpensTheSameDetail() {
        EarlierStart.leave()
        // setClass makes the link explicit, so the package name has to be read from the URI's
        // packageName query parameter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/app?packageName=com.example.weather"))
            .setClass(RuntimeEnvironment.getApplication(), AppDetailActivity::class.java)
        val detail = Robolectric.buildActivity(AppDetailActivity::class.java, link).setup().get()
        StartApp.settle(3000)

        assertShowsCatalogApp(detail, "com.example.weather")
    }

    @Test
    fun aPackageTheCatalogLacksShowsTheEmptyView() {
        EarlierStart.leave()
        val detail = Screens.detail("com.example.absent")

        // An unknown package swaps the content for the empty view instead of showing an empty
        // detail.
        assertEquals(View.VISIBLE, detail.binding.actAppDetailEmptyView.visibility)
        assertEquals(View.GONE, detail.binding.actAppDetailScrollView.visibility)
    }
}
