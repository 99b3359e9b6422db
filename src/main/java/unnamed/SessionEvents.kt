/*
 * Provides a small publish-subscribe base whose subscribers live in a copy-on-write list, so a
 * post iterates a stable snapshot while others subscribe. ActionQueue puts predicate stages in
 * front of post, and SessionStores holds two plain dispatchers.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** Hands each posted event to every subscriber, in the order they subscribed. */
open class EventDispatcher {
    private val subscribers = CopyOnWriteArrayList<(Any) -> Any?>()
    open fun subscribe(listener: (Any) -> Any?) { subscribers.add(listener) }
    /**
     * A subscriber that throws stops delivery to the rest, and the exception reaches the poster.
     */
    open fun post(event: Any) { for (subscriber in subscribers) subscriber(event) }
    /**
     * dispatch goes through post, so ActionQueue's filtering applies to it too.
     */
    fun dispatch(event: Any) = post(event)
}

/** Session actions; an action reaches subscribers only when every filter stage lets it pass. */
class ActionQueue : EventDispatcher() {
    @JvmField val stages = ArrayList<(Any) -> Boolean>()
    /**
     * With no stages, every event passes; all stops at the first false, so later stages do not
     * run.
     */
    override fun post(event: Any) { if (stages.all { it(event) }) super.post(event) }
}

/** The two ad-event feeds a session follows. */
class SessionStores {
    @JvmField val primary = EventDispatcher()
    @JvmField val secondary = EventDispatcher()
}

data class SessionEndEvent(val sessionId: String, val sessionNum: Int, val unitIds: List<String>, val totalRevenue: Long)

/** Whether the app is in the foreground; the session's lifecycle subscriptions set it. */
open class AppState {
    @JvmField @Volatile var isActive = false
}

/** The session component registered under "Session". */
class SessionComponent(@JvmField val sessionProviderLazy: ValueSupplier<SessionFlowHolder>, @JvmField val appStateLazy: ValueSupplier<AppState>)
