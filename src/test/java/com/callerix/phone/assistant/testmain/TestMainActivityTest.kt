/*
 * Checks that TestMainActivity can be reached by an explicit intent and that, once set up, its
 * content view shows only the text "Novel".
 */
package com.callerix.phone.assistant.testmain

import android.content.Intent
import android.view.ViewGroup
import com.callerix.phone.assistant.uipages.HomeScreen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppState
import testsupport.EarlierStart

@RunWith(RobolectricTestRunner::class)
class TestMainActivityTest {

    @Before
    fun fresh() {
        AppState.fresh()
        EarlierStart.leave()
    }

    @Test
    fun opensOnTheNovelPage() {
        val app = RuntimeEnvironment.getApplication()
        // Nothing in the tree starts it: it is reached by an explicit intent, which the manifest resolves.
        val intent = Intent(app, TestMainActivity::class.java)
        // resolveActivity returns non-null only when the manifest declares the activity, so this
        // proves the intent can be launched.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))

        val screen = Robolectric.buildActivity(TestMainActivity::class.java, intent).setup().get()

        // HomeScreen.texts skips hidden views and empty text, so the list is the whole visible
        // text of the screen.
        assertEquals(listOf("Novel"), texts(screen.findViewById<ViewGroup>(android.R.id.content)))
    }
}
