/*
 * Gathers the clock's support types: a three-state status, default timings, an elapsed-realtime
 * tick source, one daemon executor, and the Play services pieces for the trusted-time client.
 * Continuations pass a task's outcome on as a new task, with TimeClientContinuation turning a
 * successful connect into a fresh TimeClient; SuccessAdapter hands a result to an action and
 * FailureLogger logs a failure. TrustedClock's volatile state is where a client can be kept, and
 * AvailabilityHelper asks Play services whether it is usable at a given version.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

enum class ClockStatus { IDLE, SYNCING, STOPPED }

/** The clock's settings: the SDK config, and the sync defaults (ms). */
class ClockSettings(@JvmField val config: RemoteConfig) {
    companion object {
        /**
         * In ms: a 5 s request timeout, a 1 s latency limit, a 60 s retry delay and a 24 h sync
         * interval (86,400,000 ms).
         */
        @JvmField val DEFAULT_TIMEOUT = 5_000L
        @JvmField val DEFAULT_MAX_LATENCY = 1_000L
        @JvmField val DEFAULT_RETRY_DELAY = 60_000L
        @JvmField val DEFAULT_SYNC_INTERVAL = 86_400_000L
    }
}

/** The clock's tick source: the elapsed realtime in ms. kind is the compiled lambda's index. */
class IndexedLambda(kind: Int) : () -> Long {
    /**
     * elapsedRealtime counts from boot, deep sleep included, and ignores wall-clock changes, so
     * the difference between two ticks is real elapsed time.
     */
    override fun invoke() = SystemClock.elapsedRealtime()
}

/** Where the trusted-time client is kept once Play services gives it (ActionLambda 8). */
class TrustedClock(context: Context) : ObjectTriple(ClockSource, context, null) {
    /**
     * Volatile, so a client stored from one thread is seen by readers on others without locking.
     */
    @JvmField @Volatile var state: TimeClient? = null
}

/** The clock's background executor. */
object ClockSource : Executor {
    /**
     * One daemon thread runs submitted work in submission order and does not keep the process
     * alive.
     */
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "tapsell-clock").apply { isDaemon = true } }

    override fun execute(command: Runnable) = executor.execute(command)
}

/** Passes a task's outcome on as the next task. kind is the compiled lambda's index. */
class TaskContinuation(kind: Int) : Continuation<Any?, Task<Any?>> {
    /**
     * A failed task whose exception is null gets an IllegalStateException instead, so the failed
     * task passed on always carries an exception.
     */
    override fun then(task: Task<Any?>): Task<Any?> = if (task.isSuccessful) Tasks.forResult(task.result) else Tasks.forException(task.exception ?: IllegalStateException("Task failed"))
}

/** Once the trusted-time API is connected, gives its client for the app (the connect task's next step). */
class TimeClientContinuation(context: Context) : Continuation<Any?, Task<Any?>> {
    /**
     * The connect task's own result is dropped; only its success matters, and a new TimeClient
     * becomes the result.
     */
    override fun then(task: Task<Any?>): Task<Any?> = if (task.isSuccessful) Tasks.forResult(TimeClient()) else Tasks.forException(task.exception ?: IllegalStateException("Trusted-time API not connected"))
}

class SuccessAdapter(private val action: Function1<Any?, *>) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        action(result)
    }
}

class FailureLogger : OnFailureListener {
    override fun onFailure(error: Exception) {
        Logger.warn("Clock", "Trusted-time client initialization failed.", error)
    }
}

/** Play services' availability (GoogleApiAvailabilityLight) as the clock asks it. */
class AvailabilityHelper(private val api: GoogleApiAvailabilityLight) {
    /**
     * Returns the library's ConnectionResult code for the given minimum version, SUCCESS when the
     * services are usable.
     */
    fun checkAvailable(context: Context, minVersion: Int) = api.isGooglePlayServicesAvailable(context, minVersion)

    companion object {
        // The version code of the Play services library the app is built with.
        @JvmField val MIN_VERSION = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        @JvmStatic fun getApkVersion(context: Context) = GoogleApiAvailabilityLight.getInstance().getApkVersion(context)
    }
}

object ServicesAvailability {
    /**
     * One shared helper over the library's singleton.
     */
    @JvmField val instance = AvailabilityHelper(GoogleApiAvailabilityLight.getInstance())
}
