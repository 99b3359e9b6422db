/*
 * Each event kind has one map from ad id to a channel. The aliases below are the same map objects,
 * not copies, so a listener added through loadListeners hears what is emitted through
 * appearedEvents or impressionMap. Channels are made lazily by ElementEvents.channel; MapLists and
 * Listeners only pass calls through to it and to add. An ElementEventListener filters emitted tags
 * and runs its handler only for its own tag.
 */
package unnamed

/**
 * The element event channels of the billboard's ads: each map holds, per ad (placement) id, the
 * channel its elements emit their tags on.
 */
class AdDataSource {
    @JvmField val clickedEvents = LinkedHashMap<String, ElementChannel>()
    @JvmField val appearedEvents = LinkedHashMap<String, ElementChannel>()
    @JvmField val disappearedEvents = LinkedHashMap<String, ElementChannel>()
    @JvmField val failedEvents = LinkedHashMap<String, ElementChannel>()
    @JvmField val destroyedEvents = LinkedHashMap<String, ElementChannel>()
    @JvmField val completedEvents = LinkedHashMap<String, ElementChannel>()
    @JvmField val activeEvents = LinkedHashMap<String, ElementChannel>()
    @JvmField val pausedEvents = LinkedHashMap<String, ElementChannel>()

    // The timing scheduler's names for the same channels: it waits for an element to appear
    // (load), disappear (start) or be clicked, and cancels element timers on its failure,
    // completion or close (destruction).
    @JvmField val loadListeners = appearedEvents
    @JvmField val startListeners = disappearedEvents
    @JvmField val clickListeners = clickedEvents
    @JvmField val loadFailedListeners = failedEvents
    @JvmField val completeListeners = completedEvents
    @JvmField val closeListeners = destroyedEvents

    // The URL-callback registration's names (ActionLambda 16/21): clicks, impressions (appear),
    // closures (disappear) and failures, the ad's active and paused channels, and custom ones.
    @JvmField val clickMap = clickedEvents
    @JvmField val impressionMap = appearedEvents
    @JvmField val closureMap = disappearedEvents
    @JvmField val failureMap = failedEvents
    @JvmField val adMap = activeEvents
    @JvmField val sessionMap = pausedEvents
    /**
     * Unlike the names above, this is a separate map of its own, not an alias of one of the eight
     * channels.
     */
    @JvmField val customMap = LinkedHashMap<String, ElementChannel>()
}

/** The listeners of one ad's element event; emit hands them the element's tag. */
class ElementChannel : ArrayList<Function1<String, *>>() {
    /**
     * Iterates a snapshot, so a listener may add or remove listeners of this channel during the
     * emit without a ConcurrentModificationException.
     */
    fun emit(tag: String) { for (listener in toList()) listener(tag) }
}

object ElementEvents {
    /** The ad's channel in map, made on first use. */
    @JvmStatic fun channel(adId: String, map: MutableMap<String, ElementChannel>) = map.getOrPut(adId) { ElementChannel() }
}

object MapLists {
    @JvmStatic fun listFor(adId: String, map: MutableMap<String, ElementChannel>) = ElementEvents.channel(adId, map)
}

object Listeners {
    @JvmStatic fun add(channel: ElementChannel, listener: Function1<String, *>) { channel.add(listener) }
}

/** Runs handler when the element tag is emitted. kind is the caller's label of the event. */
open class ElementEventListener(private val tag: String, private val handler: Callback, kind: Int) : (String) -> Unit {
    override fun invoke(emitted: String) {
        // A plain equality check on the tag, so listeners on a shared ad channel ignore the other
        // elements' events.
        if (emitted == tag) handler.invoke()
    }
}

class ElementEventHandler(tag: String, kind: Int, handler: Callback) : ElementEventListener(tag, handler, kind)
