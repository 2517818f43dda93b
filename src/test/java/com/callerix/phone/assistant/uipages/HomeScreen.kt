package com.callerix.phone.assistant.uipages

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.privacy.FirstLaunchHelper
import com.callerix.phone.assistant.splash.SplashActivity
import e.m.a.b.protocol.ProtocolStore
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.launcher.StartApp
import stubs.server.StubServer

/** Reaching the home screen and reading it, for the home tests. */
object HomeScreen {

    /** The program's own start with consent given and the first entry done: splash, config, then home. */
    fun start(): TabPageActivity {
        ProtocolStore.acceptUserProtocol()
        FirstLaunchHelper.setFirstEnter(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash ad (on until the config has been stored once) counts down 5 s first.
        StartApp.settle(7000)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(TabPageActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(TabPageActivity::class.java, next).setup().get().also { StartApp.settle(1500) }
    }

    /** TabPageActivity as a notification opens it, with start_source_from and a package. */
    fun open(source: Int, packageName: String? = null): TabPageActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TabPageActivity::class.java)
            .putExtra("start_source_from", source)
            .putExtra("notification_app_package_name", packageName)
        return Robolectric.buildActivity(TabPageActivity::class.java, intent).setup().get().also { StartApp.settle(1500) }
    }

    /** Texts of the shown text views under view, in layout order. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        if (view !is ViewGroup) return own
        return own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    /** Taps the first shown view under root that shows text (or its nearest clickable parent). */
    fun tap(root: View, text: String, settle: Long = 1500) {
        val found = find(root, text) ?: throw AssertionError("\"$text\" not shown in ${texts(root)}")
        var target: View = found
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        StartApp.settle(settle)
    }

    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The form fields of each request the stand-in got on this store path, oldest first. */
    fun requests(path: String): List<Map<String, String>> =
        StubServer.get().requests().filter { it.host() == "store.appcatalog.example" && it.path() == path }.map { it.params() }

    /** The catalog name of a package. */
    fun name(packageName: String): String = StubServer.get().catalogApp(packageName)!!.get("name").asString
}
