/*
 * Collects billboard ad events in a list that is locked on the list itself for each addition, and
 * emits on changes after every addition so observers learn of a new event. EmitTask is the
 * Runnable form of one addition, reaching the store through a BillboardEmitter so it can run
 * later.
 */
package unnamed

import ir.tapsell.mediation.billboard.ad.event.Event
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader

/** The ad events waiting to be posted; changes tells of each new one. */
class EventStore() {
    @JvmField internal var events: MutableList<Event> = ArrayList()
    @JvmField val changes = Signal()

    /** The graph's form (TaskSlot get 11): the events are kept in the store until the poster sends them, so a restart keeps them. */
    constructor(config: ConfigStore, moshi: AnnotationAdapterLoader, store: PrefsEditor) : this() {
        events = PrefsEditor.createFlow(store, "billboard_events", Event::class.java)
    }

    internal fun add(event: Event) {
        synchronized(events) { events.add(event) }
        // The signal fires after the lock is released, so an observer that locks events to read
        // them does not have to wait on this call.
        changes.emit(Unit)
    }
}

/** Where the event emitters put the events of the ads they find in ads. */
class BillboardEmitter(@JvmField val ads: AdRegistry, @JvmField val store: EventStore)

/** Kind 4: stores the event. */
internal class EmitTask(private val emitter: BillboardEmitter, kind: Int, private val event: Event) : Runnable {
    override fun run() = emitter.store.add(event)
}
