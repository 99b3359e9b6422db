/*
 * Declares the typed pieces a dependency graph is wired from: aliases that let provider kinds
 * share ValueSupplier, accessors for the core component, and holders for adapters, reports and
 * errors. Three parts do real work. The logger turns calls into LogEntry objects for Logger, and
 * the event sender posts a batch over HTTP. The ad-state tracker follows each ad's signals and
 * replays pause and resume for the ads on screen as activities pause and resume.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ir.tapsell.mediation.billboard.ad.event.Event
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The graph's providers as TaskSlot's get() kinds read them: each one is a ValueSupplier.
typealias CachedProvider = ValueSupplier<*>
typealias SingletonProvider = ValueSupplier<*>
typealias SchedulerProvider = ValueSupplier<*>
typealias UploaderProvider = ValueSupplier<*>
typealias FactoryProvider = ValueSupplier<*>
typealias BoundProvider = ValueSupplier<*>
typealias ValueSource = ValueSupplier<Any>

/** A provider that also gives the module it comes from. */
interface ModuleProvider : ValueSupplier<Any?> {
    val module: Any
}

/** A provider of one of the core's values; [core] is the core component. */
interface CoreProvider : ValueSupplier<Any?> {
    val core: Any
}

/** Reaches the core component. */
interface CoreAccessor {
    val core: Any
}

/** The SharedPreferences store of the core. */
typealias SharedStore = PrefsEditor

/**
 * Kind 9's product, the SDK's task scheduler over WorkManager for the application. The scheduler
 * enqueues through WorkManager, which needs neither the dispatcher nor the store.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ContextServices(application: Context, dispatcher: TaskDispatcher, store: SharedStore) = SettingsReader(application)

/** The billboard's event batch sender: kind 16 of TaskSlot. */
typealias EventPostIScheduler = TaskSlot

/** The component registry under the name the billboard's event poster uses. */
typealias KtxJavaScopeSupport = ComponentRegistry

/** The billboard's logger: two tags, data as [KeyValue]s; entries go to [Logger]'s handlers. */
object SdkLogger {
    /**
     * Both fields are the object itself, so Java callers using instance or shared reach one
     * logger.
     */
    @JvmField val instance = this
    @JvmField val shared = this

    fun debug(tag: String, tag2: String, message: String, vararg data: KeyValue) = log(LogLevel.DEBUG, tag, tag2, message, null, data)
    fun info(tag: String, tag2: String, message: String, vararg data: KeyValue) = log(LogLevel.INFO, tag, tag2, message, null, data)
    fun error(tag: String, tag2: String, message: String, error: Throwable?, vararg data: KeyValue) =
        log(LogLevel.ERROR, tag, tag2, message, error, data)

    /**
     * Each call builds a fresh LogEntry with both tags in order and copies data into its map by
     * key, so a later KeyValue with a repeated key replaces an earlier one. Debug and info pass no
     * throwable.
     */
    private fun log(level: LogLevel, tag: String, tag2: String, message: String, error: Throwable?, data: Array<out KeyValue>) {
        val entry = LogEntry(Logger)
        entry.level = level
        entry.message = message
        entry.tags.add(tag)
        entry.tags.add(tag2)
        entry.throwable = error
        for (item in data) entry.data[item.key] = item.value
        Logger.log(entry)
    }
}

/** Posts billboard events as a JSON list to the events endpoint. */
class EventSender internal constructor(private val client: OkHttpClient, private val url: String, private val adapter: com.squareup.moshi.JsonAdapter<List<Event>>) {
    /** Any answer outside 2xx, and any I/O error, is a failure. */
    internal suspend fun send(events: List<Event>): Result<Unit> = withContext(Dispatchers.IO) { runCatching {
        // Serializes the whole list into one JSON body with the Moshi adapter. An empty list is
        // still sent.
        val body = adapter.toJson(events).toRequestBody("application/json".toMediaType())
        // execute blocks, which the IO dispatcher absorbs, and use closes the response on every
        // path. Any exception, including the one thrown for a non-2xx code, becomes a failed
        // Result.
        client.newCall(Request.Builder().url(url).post(body).build()).execute().use {
            if (!it.isSuccessful) throw IOException("Event request failed with code ${it.code}")
        }
    } }
}

/** Which ads the app-state tracker pauses and resumes: the ids of the ads on screen. */
class AdStateConfig {
    /**
     * A LinkedHashSet keeps ads in show order and holds a repeated show once, so pause and resume
     * reach each ad once, oldest first.
     */
    @JvmField val shownAds = LinkedHashSet<String>()
}

/**
 * Pauses the shown ads when an activity of the app pauses, and resumes them when one resumes. An
 * ad is shown from its show until it closes, fails or is destroyed.
 */
class AdStateTracker(context: Context, private val notifier: AdStateNotifier, private val config: AdStateConfig) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Registers on the Application, so the cast throws ClassCastException if the application
     * context is not one. It then wires the four signals that add and remove ids.
     */
    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
        Validator.observe(notifier.showSignal) { config.shownAds.add(it as String) }
        Validator.observe(notifier.closeSignal) { config.shownAds.remove(it) }
        // An error signal carries a ShowFailureEvent rather than an id, so the id removed is its
        // suggestionId.
        Validator.observe(notifier.errorSignal) { config.shownAds.remove((it as ShowFailureEvent).suggestionId) }
        Validator.observe(notifier.destroySignal) { config.shownAds.remove(it) }
    }

    /**
     * Emits over a snapshot list, so a listener that closes an ad while it is being paused cannot
     * disturb the iteration. With no ads on screen, nothing is emitted.
     */
    override fun onActivityPaused(activity: Activity) = config.shownAds.toList().forEach { notifier.pauseSignal.emit(it) }
    override fun onActivityResumed(activity: Activity) = config.shownAds.toList().forEach { notifier.resumeSignal.emit(it) }
    /**
     * The remaining lifecycle callbacks are required by the interface and do nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Makes the ad-network adapters. */
class AdapterFactory

/** Loads adapters through the factory; the holder keeps what was loaded. */
class AdapterLoader(@JvmField val lazy: Any, @JvmField val factory: AdapterFactory, @JvmField val holder: Any)

/** The mediation report endpoint and its settings. */
class ReportApi
class ReportSettings

/** Sends ad reports to the report endpoint with its settings. */
class AdReporter(@JvmField val context: Context, @JvmField val api: ReportApi, @JvmField val settings: ReportSettings)

/** The state reports carry (session, consent). */
class ReportContext

/** The reporting module: its sentry provider gives the sentry client. */
class ReportingModule(@JvmField val sentryProvider: ValueSupplier<*>)

/** Reports errors to sentry and to the report manager, with the report context. */
class ErrorReporter(@JvmField val sentry: Any, @JvmField val reports: Any, @JvmField val context: ReportContext)
