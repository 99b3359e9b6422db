/*
 * Shares one Handler on the main looper. post always queues the task, while execute may run it
 * synchronously, so callers of execute must allow both.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs work on the main thread's looper. */
object MainThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic fun post(task: Runnable) { handler.post(task) }

    @JvmStatic fun post(task: () -> Any?) { handler.post { task() } }

    /** Runs at once when already on the main thread, else posts. */
    @JvmStatic fun execute(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else post(task)
    }

    /**
     * Uses only the given executor, not the main thread.
     */
    @JvmStatic fun postOn(executor: Executor, task: () -> Any?) = executor.execute { task() }
}
