/*
 * Sets up services for the whole process: crash logging chained to the previous handler,
 * WorkManager start-up on demand, and string values kept in preferences. Each UserIdStore access
 * goes straight to the preferences store and keeps no copy.
 */
package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Logs an uncaught exception as an SDK error, then hands it to the handler that was there before. */
class UncaughtHandler(private val previous: Thread.UncaughtExceptionHandler?, kind: Int) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        try {
            Logger.error("Crash", "Uncaught exception in thread ${thread.name}", error)
        } finally {
            // Placed in finally so the previous handler still runs if logging throws; with no
            // previous handler the error is only logged.
            previous?.uncaughtException(thread, error)
        }
    }
}

/** Makes sure WorkManager is set up: the app's manifest may leave its own start-up out. */
class WorkerManagerInitChecker(private val context: Context) {
    /**
     * Synchronized on this instance, so two checks through one checker cannot both initialize; the
     * application context keeps WorkManager from holding an activity.
     */
    @Synchronized fun check() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
    }

    companion object {
        /**
         * A single thread runs submitted tasks one at a time, in the order they were submitted.
         */
        @JvmField val executor: Executor = Executors.newSingleThreadExecutor()
    }
}

/** Runs the WorkManager check. */
class CheckerLambda(private val checker: WorkerManagerInitChecker, kind: Int) : () -> Unit {
    override fun invoke() = checker.check()
}

/** One string kept in the store under its key. */
class CacheStore(@JvmField val editor: PrefsEditor, private val key: String, private val default: String) {
    fun get(): String = editor.prefs.getString(key, default) ?: default
    /**
     * apply updates the in-memory value at once and writes it to disk in the background.
     */
    fun set(value: String) = editor.prefs.edit().putString(key, value).apply()

    /** The store itself, for values kept under keys of their own. */
    @JvmField val prefs: PrefsEditor = editor

    constructor(editor: PrefsEditor) : this(editor, "", "")
}

/** The user id as the core's tasks read and write it, over the holder's store. */
class UserIdStore(private val holder: IdHolder) {
    var userId: String
        get() = holder.store.get()
        set(value) = holder.store.set(value)
}
