/*
 * Gathers the mediator's helper types. ProxyManager extends ProxySelector: select records each URI
 * in a bounded list and returns the configured proxies or falls back, and connectFailed matches
 * the failing address to a configured proxy and publishes a warning report built from those recent
 * URIs. ProxyParser turns the settings list into ProxyData. The holder classes expose the streams
 * and signals other components observe, and small helpers deliver a success or failure to a
 * MediationCallback.
 */
package unnamed

import android.content.Context
import ir.tapsell.mediation.MediatorInitializer
import ir.tapsell.mediation.proxy.ProxyData
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * The SDK's proxy selector (DispatchLambda2 18/20): with proxies set from the settings, requests
 * go through them, else through the selector that was the default before. A failed proxy is
 * logged with the addresses of the latest requests (ActionLambda 17).
 */
class ProxyManager(@JvmField val settings: SettingsStore) : ProxySelector() {
    constructor(mediator: MediatorImpl) : this(mediator.config)

    /**
     * The selector used when proxies is empty; when it is null, select falls back further to a
     * direct connection.
     */
    @JvmField var defaultSelector: ProxySelector? = null
    @JvmField var proxyData: List<ProxyData> = emptyList()
    @JvmField var proxies: List<Proxy> = emptyList()
    @JvmField var state: List<ProxyConnection> = emptyList()
    private val requests = ArrayList<LogEntry>()

    /**
     * Maps each ProxyData to a ProxyConnection with the same host and port; connectFailed looks up
     * its connection in state by that host.
     */
    fun buildState() = proxyData.map { ProxyConnection(it.host, it.port) }

    override fun select(uri: URI): List<Proxy> {
        synchronized(requests) {
            // Only the URL is recorded, as entry data, so a later report lists the addresses
            // requested, newest last.
            requests.add(LogEntry(Logger).also { it.data["Url"] = uri.toString() })
            // Adding a 21st request drops the oldest, so at most 20 are kept.
            if (requests.size > MAX_REQUESTS) requests.removeAt(0)
        }
        // Example: with no proxies and no default selector, the result is a single NO_PROXY,
        // meaning a direct connection.
        return proxies.ifEmpty { defaultSelector?.select(uri) ?: listOf(Proxy.NO_PROXY) }
    }

    override fun connectFailed(uri: URI, address: SocketAddress, error: IOException) {
        // A failure at an address that isn't an InetSocketAddress, or whose host matches no entry
        // of state, is ignored. hostString is compared as given, without a reverse lookup.
        val connection = state.firstOrNull { it.host == (address as? InetSocketAddress)?.hostString } ?: return
        // The snapshot of recent requests is taken under the same lock select uses.
        val report = LogReport(Logger, synchronized(requests) { requests.toList() })
        report.level = LogLevel.WARN
        report.throwable = error
        // ActionLambda kind 17 gets the connection and the report before publish, so anything it
        // adds goes out with the report.
        ActionLambda(connection, 17).invoke(report)
        report.publish()
    }

    private companion object {
        const val MAX_REQUESTS = 20
    }
}

/** The proxies of the settings' "proxies" list: each "host:port", or a map with host and port. */
object ProxyParser {
    @JvmStatic fun parseProxies(settings: SettingsStore): List<ProxyData> = (settings.values["proxies"] as? List<*>).orEmpty().mapNotNull { item ->
        when (item) {
            is String -> item.substringBeforeLast(':').takeIf { it.isNotEmpty() && it != item }?.let { host -> item.substringAfterLast(':').toIntOrNull()?.let { ProxyData(host, it) } }
            is Map<*, *> -> (item["host"] as? String)?.let { host -> (item["port"] as? Number)?.let { ProxyData(host, it.toInt()) } }
            else -> null
        }
    }
}

/**
 * Schedules the default-waterfall request once the core is ready (TaskLambda 7), unless the SDK
 * is disabled or a request is pending.
 */
open class WaterfallLoader(@JvmField val source: Context, @JvmField val taskScheduler: SettingsReader) {
    /**
     * Synchronized so several threads may add and remove ids, and insertion order is kept;
     * iterating still needs the set's own lock.
     */
    @JvmField val pendingRequests: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())
}

class WaterfallProvider(mediator: MediatorImpl) : WaterfallLoader(mediator.context, SettingsReader(mediator.context)) {
    @JvmField val lifecycle = CoreLifecycle.shared
}

/**
 * An ad's state as the mediation follows it: [core]'s state changes; with a billboard [tag], each
 * change also goes to the billboard's notifier (AdStateCollector, SwitchLambda 18).
 */
class AdStateHolder(@JvmField val tag: Tag?) {
    /**
     * Built from the mediator, the tag is null, so AdStateCollector forwards no states for this
     * holder.
     */
    constructor(mediator: MediatorImpl) : this(null)

    @JvmField val core = Core()

    class Core {
        @JvmField val events = Events()
    }

    class Events {
        @JvmField val stateChanges = PublishStream()
    }
}

class AdStateCollector(private val holder: AdStateHolder) : (Any?) -> Any? {
    override fun invoke(state: Any?) {
        // Only String states are forwarded, and the billboard work runs later on the main thread
        // through SwitchLambda kind 18.
        if (holder.tag != null && state is String) MainThread.post(SwitchLambda(holder, 18, state))
    }
}

/** The ad reports to post: each added report is emitted to the collectors, which flush in bulk or on [flushTrigger]. */
class ReportQueue : PublishStream() {
    @JvmField var flushTrigger: IntervalTrigger? = null
    /**
     * A flush happens after this many reports unless the trigger comes first.
     */
    @JvmField var bulkCount = 10
}

/** Due once [interval] has passed since it was last reset (or made). */
class IntervalTrigger(private val interval: TimeSpan) {
    /**
     * Volatile so that a reset on one thread is seen by isDue on another.
     */
    @Volatile private var last = System.currentTimeMillis()

    /**
     * Example: with a 30 s interval reset at t=100 s, isDue is false at 129.9 s and true from 130
     * s.
     */
    fun isDue() = System.currentTimeMillis() - last >= interval.toMillis()

    fun reset() {
        last = System.currentTimeMillis()
    }
}

/** The mediation's ad events: the primary (shown) and secondary (other) ones. */
class AdEventHub {
    @JvmField val flows = Streams()

    class Streams {
        @JvmField val primaryEvents = PublishStream()
        @JvmField val secondaryEvents = PublishStream()
    }
}

/** The mediator's lifecycle: [events] runs its observers once the mediator is ready, when the SDK has started. */
class MediatorLifecycle(mediator: MediatorImpl) {
    @JvmField val events = CoreLifecycle.Signal()

    init {
        // The mediator's signal completes when the observer on the shared core's ready event runs.
        CoreLifecycle.shared.readyEvent.observe { events.complete() }
    }
}

class MediatorReadyAction(initializer: MediatorInitializer) : () -> Any? {
    /**
     * Running this only writes one info line tagged Mediator.
     */
    override fun invoke() = Logger.info("Mediator", "Mediator is ready")
}

/** Tells an ad's listener of it on the main thread (DispatchLambda2 24). */
class AdCallbackDispatcher(@JvmField val listener: MediationCallback, @JvmField val adId: String)

/** Gives the ad id to the listener's success. kind is the caller's label. */
class ListenerTask(private val listener: MediationCallback, private val adId: String, kind: Int) : Runnable {
    override fun run() = listener.onSuccess(adId)
}

/** Requests by id that time out: a timed-out request's callback is told of the failure (DispatchLambda2 25). */
class TimeoutTracker {
    @JvmField val pending = ArrayList<String>()
    @JvmField val timedOut = ArrayList<String>()
    @JvmField val callbacks = HashMap<String, MediationCallback>()

    fun reportFailure(id: String, message: String) {
        // The callback is removed before it is called, so each id's failure is told at most once,
        // and an unknown id does nothing.
        callbacks.remove(id)?.onFailure(message)
    }
}

/** Told that an ad request failed. */
fun interface AdRequestHandler {
    fun onError(message: String)
}

/** The zones' default waterfalls by zone id. */
class WaterfallStore : HashMap<String, ir.tapsell.mediation.ad.waterfall.Waterfall>()
