package delivery.progress

import e.m.a.a.f.download.DownloadManager2
import app.util.ui.ExecutorPool

object TaskDispatcher {
    /**
     * One lazily built fixed pool runs both task runners and chunk workers. Its size comes from
     * DownloadManager2.getThreadPoolSize.
     */
    val executor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ExecutorPool(ExecutorPool.ThreadType.FixedThread, DownloadManager2.getThreadPoolSize())
    }

    fun post(runnable: Runnable) {
        executor.execute(runnable)
    }
}
