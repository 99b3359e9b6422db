/*
 * Wires error reporting together. ApiFactory builds the Retrofit endpoint. SentryLogHandler
 * filters log entries into a pending list that the reporter later drains, and TimeProvider
 * schedules that drain or cancels it. Both config readers read a ConfigHolder's store and pick up
 * changes only when refresh is called.
 */
package unnamed

import com.squareup.moshi.Moshi
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** Builds a Retrofit service of [type] at [baseUrl] over the client, with Moshi for bodies. */
class ApiFactory {
    /**
     * A fresh Moshi with no custom adapters is built on each call; Retrofit rejects a baseUrl that
     * does not end in a slash.
     */
    fun <T> create(baseUrl: String, type: Class<T>, client: OkHttpClient): T =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(type)
}

/** The error reporter's endpoint: reported log entries, as maps (without wildcards, as Retrofit needs). */
@JvmSuppressWildcards
interface SentryApi {
    @POST("api/events")
    fun sendEvents(@Body events: List<Map<String, Any?>>): Call<ResponseBody>
}

/** A component's config store. */
open class ConfigHolder(@JvmField val store: MoshiBackedRequest)

/**
 * Keeps the log entries to report to the error reporter: those marked reportable, and those of
 * the config's "sentryLogLevel" (ERROR by default) or above, while "sentryEnabled" (default true).
 * Each gets the data of the hub's providers.
 */
class SentryLogHandler(@JvmField val configHolder: ConfigHolder, private val hub: SentryHub) : LogHandler() {
    @JvmField val pending = java.util.concurrent.CopyOnWriteArrayList<LogEntry>()
    /**
     * Volatile, so a refresh on one thread is seen by onLog on another; until the first refresh
     * the handler is on at ERROR.
     */
    @Volatile private var enabled = true
    @Volatile private var minLevel = LogLevel.ERROR

    fun refresh() {
        val config = configHolder.store
        enabled = config.getBoolean("sentryEnabled", true)
        // An unknown level name falls back to ERROR instead of throwing as LogLevel.valueOf would.
        minLevel = LogLevel.values().firstOrNull { it.name == config.getString("sentryLogLevel", "ERROR") } ?: LogLevel.ERROR
    }

    override fun onLog(entry: LogEntry) {
        // Levels compare by enum declaration order. With minLevel ERROR, a WARN entry is kept only
        // if it is marked reportable.
        if (!enabled || !(entry.reportable || entry.level >= minLevel)) return
        // Provider maps are merged into the entry itself in registration order, so a later
        // provider's key overwrites an earlier one's.
        for (provider in hub.providers.entries) entry.data.putAll(provider.provide())
        // The copy-on-write list lets the reporter snapshot and remove entries while logging
        // threads add them.
        pending.add(entry)
    }
}

/**
 * Schedules the sending of the kept error reports: after the config's "sentryReportDelay" (ms,
 * 5 minutes by default) while "sentryEnabled" (default true); otherwise the send is cancelled.
 */
class TimeProvider(@JvmField val configHolder: ConfigHolder, private val scheduler: SettingsReader) {
    /** The graph's form (DispatchHolder kind 7): the SDK config read from the scheduler's app. */
    constructor(clock: Any?, scheduler: SettingsReader) :
        this(ConfigHolder(AnnotationAdapterLoader().let { MoshiBackedRequest("sdk-config", PrefsEditor(it, scheduler.context), it) }), scheduler)

    fun refresh() {
        val config = configHolder.store
        if (config.getBoolean("sentryEnabled", true)) {
            // By default the report task runs 5 minutes out; disabling cancels the same task by
            // its name.
            SettingsReader.schedule(scheduler, TapsellTaskType.sentryLogReportTask, null, config.getSpan("sentryReportDelay", TaskUtil.minutes(5)), null, 14)
        } else {
            scheduler.cancel(TapsellTaskType.sentryLogReportTask.taskName)
        }
    }
}
