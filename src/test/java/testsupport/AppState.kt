package testsupport

import e.m.a.b.storage.AppSettings
import stubs.launcher.StartApp
import stubs.server.StubServer

/**
 * Robolectric gives every test a new Application and empty preference files, but the app's own
 * singletons outlive a test; this drops the ones that would carry one test's state into the next.
 */
object AppState {

    fun fresh() {
        StubServer.start(StartApp.stubFolder())
        AppSettings::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
