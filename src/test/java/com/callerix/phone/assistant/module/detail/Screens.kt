package com.callerix.phone.assistant.module.detail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callerix.phone.assistant.uipages.TabPageActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.launcher.StartApp
import testsupport.EarlierStart

/** Reaching and reading the screens, for the detail, preview, topic list and report tests. */
object Screens {

    /** Home as the splash opens it after an earlier start (consent given, guide seen, config stored). */
    fun home(): TabPageActivity {
        EarlierStart.leave()
        return Robolectric.buildActivity(TabPageActivity::class.java).setup().get().also { StartApp.settle(3000) }
    }

    /** Starts, as the device would, the activity the app asked for last, and lets it load. */
    inline fun <reified T : Activity> next(): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { StartApp.settle(3000) }
    }

    /** The detail of a package, opened as the lists open it. */
    fun detail(packageName: String, report: String = ""): AppDetailActivity {
        AppDetailActivity.startActivity(RuntimeEnvironment.getApplication(), packageName, report)
        return next()
    }

    /** Texts of the shown text views under view, in layout order. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        if (view !is ViewGroup) return own
        return own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    /** Taps the first shown view under root that shows text (or its nearest clickable parent). */
    fun tap(root: View, text: String) {
        val found = find(root, text) ?: throw AssertionError("\"$text\" not shown in ${texts(root)}")
        var target: View = found
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        StartApp.settle(1500)
    }

    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
