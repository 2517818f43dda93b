/*
 * An Executor that hands every command to one ExecutorService built from the type. FixedThread
 * keeps threadCount threads, so at most that many commands run at once and the rest wait in the
 * queue.
 */
package app.util.ui

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Thread pool of the given type and size.
 */
class ExecutorPool(type: ThreadType, threadCount: Int) : Executor {

    enum class ThreadType { FixedThread }

    private val pool: ExecutorService = when (type) {
        // Executors.newFixedThreadPool throws IllegalArgumentException when threadCount is below
        // 1.
        ThreadType.FixedThread -> Executors.newFixedThreadPool(threadCount)
    }

    override fun execute(command: Runnable) {
        pool.execute(command)
    }
}
