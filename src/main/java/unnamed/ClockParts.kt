package unnamed

import android.content.Context
import android.os.SystemClock
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import ir.tapsell.mediation.clock.internal.ntp.NtpClient
import ir.tapsell.mediation.clock.internal.ntp.NtpResult
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

enum class ClockStatus { IDLE, SYNCING, STOPPED }

/** The clock's settings: the SDK config, and the sync defaults (ms). */
class ClockSettings(@JvmField val config: RemoteConfig) {
    companion object {
        @JvmField val DEFAULT_TIMEOUT = 5_000L
        @JvmField val DEFAULT_MAX_LATENCY = 1_000L
        @JvmField val DEFAULT_RETRY_DELAY = 60_000L
        @JvmField val DEFAULT_SYNC_INTERVAL = 86_400_000L
    }
}

/** The clock's tick source: the elapsed realtime in ms. kind is the compiled lambda's index. */
class IndexedLambda(kind: Int) : () -> Long {
    override fun invoke() = SystemClock.elapsedRealtime()
}

/**
 * Keeps the last NTP result in the store's preferences as the snapshot the device-time reader
 * takes: the local time at receipt, the elapsed realtime at receipt, and the offset.
 */
class CachedTimeStore(private val store: CacheStore, ticker: () -> Long) {
    @Synchronized fun update(result: NtpResult) = store.editor.prefs.edit()
        .putLong("clock_cached_current_time", result.ntpTime)
        .putLong("clock_cached_elapsed_time", result.receivedAt)
        .putLong("clock_cached_offset", result.offset)
        .apply()
}

/**
 * Runs the NTP syncs (TaskLambda 13) over [servers]: one sync at a time, stopped for good once
 * [state] is STOPPED. A result goes to [timeSource].
 */
class ClockController(
    @JvmField val ntpClient: NtpClient, @JvmField val ticker: () -> Long, @JvmField val cache: CachedTimeStore, @JvmField val servers: List<*>,
    @JvmField val requestTimeout: Long, @JvmField val maxResponseTime: Long, @JvmField val minSyncInterval: Long, @JvmField val maxCacheAge: Long
) {
    @JvmField val state = AtomicReference(ClockStatus.IDLE)
    @JvmField val lastSyncAt = AtomicLong(0)
    @JvmField val lastSyncAttempt = lastSyncAt
    @JvmField val timeSource = cache
}

/** The clock's NTP side: its controller and tick source. */
class ClockContainer(@JvmField val controller: ClockController, @JvmField val ticker: () -> Long)

/** Where the trusted-time client is kept once Play services gives it (ActionLambda 8). */
class TrustedClock(context: Context) : ObjectTriple(ClockSource, context, null) {
    @JvmField @Volatile var state: TimeClient? = null
}

/** The clock's background executor. */
object ClockSource : Executor {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "tapsell-clock").apply { isDaemon = true } }

    override fun execute(command: Runnable) = executor.execute(command)
}

/** Passes a task's outcome on as the next task. kind is the compiled lambda's index. */
class TaskContinuation(kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = if (task.isSuccessful) Tasks.forResult(task.result) else Tasks.forException(task.exception ?: IllegalStateException("Task failed"))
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
    fun checkAvailable(context: Context, minVersion: Int) = api.isGooglePlayServicesAvailable(context, minVersion)

    companion object {
        @JvmField val MIN_VERSION = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        @JvmStatic fun getApkVersion(context: Context) = GoogleApiAvailabilityLight.getInstance().getApkVersion(context)
    }
}

object ServicesAvailability {
    @JvmField val instance = AvailabilityHelper(GoogleApiAvailabilityLight.getInstance())
}
