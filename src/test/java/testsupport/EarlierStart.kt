package testsupport

import app.config.ConfigLoader
import app.init.AppInitializer
import app.privacy.FirstLaunchHelper
import e.m.a.b.protocol.ProtocolStore
import stubs.launcher.StartApp
import stubs.server.StubServer

/**
 * What an earlier start of the app leaves behind: the consent given, the SDKs started, the guide
 * seen, and the config the stand-in server answers (with these values in its "ads" section) stored.
 */
object EarlierStart {

    fun leave(vararg ads: Pair<String, Any>) {
        ads.forEach { (key, value) -> StubServer.get().setConfigValue("ads", key, value) }
        ProtocolStore.acceptUserProtocol()
        AppInitializer.initIfNeeded()
        FirstLaunchHelper.setFirstEnter(false)
        var answered = false
        ConfigLoader(object : ConfigLoader.Callback {
            override fun onResult(success: Boolean) {
                check(success) { "config request failed" }
                answered = true
            }
        }).start(true)
        for (i in 0 until 300) {
            if (answered) break
            StartApp.settle(100)
        }
        check(answered) { "no config answer" }
    }
}
