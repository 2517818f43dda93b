package testsupport

import app.lifecycle.AppLifecycle
import app.update.check.UpdateStateManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.core.content.FileProvider
import com.callerix.phone.assistant.module.download.dmbase.VioletDownloadDBase
import delivery.callback.VioletDeliveryManager
import e.m.a.a.f.download.DownloadManager2
import e.m.a.a.f.download.DownloadScheduler
import e.m.a.b.storage.AppSettings
import io.paperdb.Paper
import stubs.launcher.StartApp
import stubs.server.StubServer

/**
 * Robolectric gives every test a new Application and empty preference files, but the app's own
 * singletons outlive a test; this drops the ones that would carry one test's state into the next.
 */
object AppState {

    fun fresh() {
        StubServer.start(StartApp.stubFolder()).reset()
        AppSettings::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (Paper::class.java.getDeclaredField("mBookMap").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The downloads of the last test: stopped, and the scheduler's queues and the views' listeners emptied.
        DownloadManager2.getAllTasks().forEach { it.isCanceled = true }
        val queue = DownloadManager2::class.java.getDeclaredField("downloadQueue").apply { isAccessible = true }.get(DownloadManager2)
        for (list in listOf("pendingTasks", "runningTasks")) {
            (DownloadScheduler::class.java.getDeclaredField(list).apply { isAccessible = true }.get(queue) as MutableList<*>).clear()
        }
        (VioletDeliveryManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(VioletDeliveryManager) as MutableMap<*, *>).clear()
        // FileProvider keeps the roots of the first test's app folders; each test has new ones.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The download database of the last test: dropped, and the task list read again from a new one.
        VioletDownloadDBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        DownloadManager2.loadTasks()
        // The same-day skip of the upgrade check that a first run sets, held in memory.
        UpdateStateManager::class.java.getDeclaredField("skipUntilNextDay").apply { isAccessible = true }.setBoolean(null, false)
        // ProcessLifecycleOwner's counts and registry, and the startup initializers that attached it, belong to
        // the last test's Application: started anew with the app's observer; the startup provider attaches it again.
        val owner = ProcessLifecycleOwner.get()
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(owner))) {
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        AppLifecycle.register()
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The AppLog device id of the last test's install; a new install has none until AppLog makes one.
        com.bytedance.applog.AppLog::class.java.getDeclaredField("did").apply { isAccessible = true }.set(null, null)
    }
}
