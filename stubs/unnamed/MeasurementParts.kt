// Stands in for Play services measurement's runtime pieces (measurement is not served): its log,
// stored preferences, app identity, trigger URIs, event interceptor and retry task.
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray

class MeasurementRuntime {
    @JvmField val logger = MeasurementLogger()
    @JvmField val preferences = MeasurementPreferences()
    @JvmField var appId: String? = null

    fun identity() = AppIdentity(appId)

    class AppIdentity(private val appId: String?) {
        fun appId() = appId
    }

    companion object {
        @JvmStatic fun checkInitialized(logger: MeasurementLogger?) = checkNotNull(logger) { "Component not created" }
        @JvmStatic fun checkRegistered(preferences: MeasurementPreferences?) = checkNotNull(preferences) { "Component not created" }
    }
}

/** Keeps each channel's messages. */
class MeasurementLogger {
    @JvmField val warnings = Channel()
    @JvmField val verbose = Channel()

    class Channel {
        @JvmField val messages = ArrayList<String>()

        fun logValue(value: Any?, message: String) { messages.add("$message: $value") }
        fun logTwoValues(first: Any?, message: String, second: Any?) { messages.add("$message: $first, $second") }
        fun logThreeValues(first: Any?, message: String, second: Any?, third: Any?) { messages.add("$message: $first, $second, $third") }
    }

    companion object {
        /** A value as logs may show it. */
        @JvmStatic fun safeValue(value: String?): Any? = value
    }
}

class MeasurementPreferences {
    private val timestamps = SparseArray<Long>()
    @JvmField val triggerUriSnapshot = Snapshot()

    /** The last registration time of each trigger URI source. */
    fun triggerUriTimestamps() = timestamps

    class Snapshot {
        @JvmField var stored: Bundle? = null

        fun store(bundle: Bundle) { stored = bundle }
    }
}

class TriggerUriParcel(@JvmField val uri: String, @JvmField val timestamp: Long, @JvmField val source: Int)

/** The app's event interceptor, in its process. */
fun interface EventInterceptorProxy {
    @Throws(android.os.RemoteException::class)
    fun interceptEvent(name: String?, origin: String?, params: Bundle?, timestamp: Long)
}

/** Measurement's event interceptor role. */
interface MeasurementListener {
    fun interceptEvent(name: String?, origin: String?, params: Bundle?, timestamp: Long)
}

/** Retries the frontend's next trigger URI registration after a delay. */
class DelayedRunnable(private val frontend: MeasurementFrontend, private val runtime: MeasurementRuntime, kind: Int) : Runnable {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun schedule(delayMillis: Long) {
        handler.removeCallbacks(this)
        handler.postDelayed(this, delayMillis)
    }

    override fun run() = frontend.registerNextTriggerUri()
}
