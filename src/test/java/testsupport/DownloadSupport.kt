package testsupport

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.callerix.phone.assistant.uipages.widget.MicroAppItemView
import com.changliu8.gamestore.R
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.launcher.StartApp
import java.io.File
import java.security.MessageDigest

/** What the download tests look at: the views of every window, taps, the network type, files. */
object DownloadSupport {

    /** Runs the main looper until done() holds, failing after about a minute of waiting. */
    fun settleUntil(what: String, done: () -> Boolean) {
        for (i in 0 until 300) {
            if (done()) return
            StartApp.settle(200)
        }
        assertTrue(what, done())
    }

    /** Every visible view of every window, the top window's last. */
    fun views(): List<View> {
        val windows = WindowManagerGlobal.getInstance()
        val out = mutableListOf<View>()
        fun walk(view: View?) {
            if (view == null || view.visibility != View.VISIBLE) return
            out.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows.viewRootNames.forEach { walk(windows.getRootView(it)) }
        return out
    }

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && !view.text.isNullOrEmpty()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun shows(text: String) = views().any { it is TextView && it.text.toString() == text }

    /**
     * Taps the topmost visible view that shows text, then lets 3 s of the app's clock pass (over
     * 0.6 s of real time, so that a second tap on a click-throttled view counts).
     */
    fun tap(text: String) {
        val view = views().last { it is TextView && it.text.toString() == text }
        assertTrue(text, view.performClick())
        StartApp.settle(3000)
    }

    /** Taps the download button of a "recommended for you" app (of the download manager). */
    fun tapDownload(name: String) {
        settleUntil("the recommended apps show") { views().any { it is MicroAppItemView } }
        views().filterIsInstance<MicroAppItemView>()
            .single { it.findViewById<TextView>(R.id.view_micro_app_title_view).text == name }
            .findViewById<View>(R.id.view_micro_app_download_view).performClick()
    }

    fun wifi() {
        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    fun md5(file: File): String =
        MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
}
