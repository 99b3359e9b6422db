/*
 * Models the transport path of one event. A DeliveryContext names where the event goes,
 * EventBuilder checks and assembles a TransportEvent, and ScheduleTask files the pair into the
 * EventScheduler's list before reporting to a ScheduleCallback. IndexedProvider serves both clocks
 * and, for other indexes, a schema version.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Log
import java.util.concurrent.Executor

// The event transport (datatransport) pieces of TaskSlot kinds 5 and 6 and get() kinds 0 and 6.

/** Where events go: a backend, its extras and a priority. */
class DeliveryContext(@JvmField val backendName: String?, @JvmField val extras: ByteArray?, @JvmField val priority: Int) {
    class Builder {
        @JvmField var backendName: String? = null
        @JvmField var extras: ByteArray? = null
        @JvmField var priority: Int? = null

        /**
         * Returns the builder through apply so calls chain. extras stays null unless the field is
         * set directly.
         */
        fun setBackendName(name: String?) = apply { backendName = name }
        /**
         * Only priority is required: a missing one throws IllegalStateException with that message,
         * while backendName and extras may stay null.
         */
        fun build() = DeliveryContext(backendName, extras, checkNotNull(priority) { "Missing required properties: priority" })
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

/** The name of a payload's encoding, such as "proto". */
class PayloadEncoding(@JvmField val name: String)

/** Turns an event's payload into what is sent. */
fun interface EventTransformer {
    fun apply(payload: Any?): Any?
}

/** An event to send: its payload and priority; no priority, no send. */
class ClientEvent(@JvmField val payload: Any?, @JvmField val priority: Int?)

class PayloadBytes(@JvmField val encoding: PayloadEncoding, @JvmField val bytes: ByteArray)

/** An event ready for the scheduler. */
class TransportEvent(@JvmField val transportName: String, @JvmField val payload: PayloadBytes, @JvmField val code: Int?,
    @JvmField val eventMillis: Long, @JvmField val uptimeMillis: Long, @JvmField val metadata: Map<String, String>)

class EventBuilder(@JvmField val version: Int) {
    @JvmField var metadata: HashMap<String, String>? = null
    @JvmField var eventMillis: Long? = null
    @JvmField var uptimeMillis: Long? = null
    @JvmField var transportName: String? = null
    @JvmField var payload: PayloadBytes? = null
    @JvmField var code: Int? = null

    /**
     * A missing transportName or payload fails with a named message. A missing eventMillis,
     * uptimeMillis or metadata fails with the default message. Only code may be null.
     */
    fun build() = TransportEvent(checkNotNull(transportName) { "Missing transportName" }, checkNotNull(payload) { "Missing payload" },
        code, checkNotNull(eventMillis), checkNotNull(uptimeMillis), checkNotNull(metadata))
}

/** Keeps each scheduled event with its destination, scheduling on its executor. */
class EventScheduler(@JvmField val executor: Executor) {
    /**
     * ScheduleTask adds to this list under a lock on the list itself, so any reader must lock the
     * same list.
     */
    @JvmField val events = ArrayList<Pair<DeliveryContext, TransportEvent>>()
}

/** Sends what the scheduler keeps. */
class Uploader(@JvmField val scheduler: EventScheduler)

/** Told whether an event was scheduled; kind 6 (FCM client events) logs the failures. */
class ScheduleCallback(private val kind: Int) {
    fun onScheduled(error: Exception?) {
        if (error != null) Log.w("FirebaseMessaging", "Failed to schedule client event (kind $kind)", error)
    }
}

class ScheduleTask(private val scheduler: EventScheduler, private val target: DeliveryContext,
    private val callback: ScheduleCallback, private val event: TransportEvent) : Runnable {
    override fun run() {
        // The pair is added before the callback runs, and the callback always gets null here, so
        // this path logs nothing.
        synchronized(scheduler.events) { scheduler.events.add(target to event) }
        callback.onScheduled(null)
    }
}

/** The transport's clocks and scheduler. */
class EventRuntime(@JvmField val eventClock: IndexedProvider, @JvmField val uptimeClock: IndexedProvider,
    @JvmField val scheduler: EventScheduler, @JvmField val uploader: Uploader, @JvmField val initializer: Any)

/** A transport provider by index: 23 is the wall clock, 18 the uptime clock, any other the event store's schema of that version. */
class IndexedProvider(private val index: Int) : ValueSupplier<Any> {
    /**
     * Index 18 reads time since boot. Every other index, 23 included, reads wall-clock
     * milliseconds.
     */
    fun getTime() = if (index == 18) SystemClock.elapsedRealtime() else System.currentTimeMillis()
    /**
     * The clock indexes return the provider itself. Any other index makes a new schema on each
     * call, so IndexedProvider(5).get() is ComponentSchema(5).
     */
    override fun get(): Any = if (index == 18 || index == 23) this else ComponentSchema(index)
}

/** The event store's database name. */
class ComponentConfig(@JvmField val name: String)

class ComponentSchema(@JvmField val version: Int)

/** The event store's database, as get() kind 0 makes it. */
class ComponentBuilder(@JvmField val context: Context, @JvmField val kind: Int, @JvmField val config: ComponentConfig, @JvmField val schema: ComponentSchema)
