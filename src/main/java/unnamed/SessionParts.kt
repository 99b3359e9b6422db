/*
 * Follows the app's foreground state and wires session events together. AppStateTracker counts
 * started activities and posts to its foreground or background dispatcher when the count goes from
 * 0 to 1 or from 1 to 0. AppStateLambda turns those posts into the AppState flag. SessionLambda,
 * together with the filter stages, routes ad events into the session's action queue and flow.
 * SentryDataProvider and SentryHub hold the providers that add data to error reports.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ir.tapsell.mediation.session.SessionActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's foreground state, followed through its activities: [lifecycle] posts to foreground
 * when the first activity starts and to background when the last one stops. A foreground
 * subscriber that joins while the app is in front is told so at once.
 */
class AppStateTracker(application: Application) : AppState() {
    /**
     * Subscribers reach the foreground and background feeds through this object.
     */
    @JvmField val lifecycle = Lifecycle()

    class Lifecycle {
        /** The first started activity while the app is in front, else null. */
        @JvmField var front: Activity? = null
        @JvmField val foreground = object : EventDispatcher() {
            override fun subscribe(listener: (Any) -> Any?) {
                super.subscribe(listener)
                front?.let { listener(it) }
            }
        }
        @JvmField val background = EventDispatcher()
    }

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Counts started minus stopped activities; lifecycle callbacks arrive on the main
            // thread, so the plain int needs no locking.
            private var started = 0

            override fun onActivityStarted(activity: Activity) {
                // Post-increment means only the start taking the count from 0 to 1 posts; a second
                // activity started on top leaves front as the first.
                if (started++ == 0) {
                    lifecycle.front = activity
                    lifecycle.foreground.post(activity)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // The guard keeps the count from going negative on a stop whose start came before
                // registration.
                if (started > 0 && --started == 0) {
                    lifecycle.front = null
                    lifecycle.background.post(activity)
                }
            }

            override fun onActivityCreated(activity: Activity, state: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}

/** Kind 0 marks the app active (it came to the foreground), any other kind inactive. */
class AppStateLambda(private val appState: AppState, private val kind: Int) : (Any) -> Any? {
    override fun invoke(event: Any) {
        // The event itself is not read; the instance's kind alone decides the value written.
        appState.isActive = kind == 0
    }
}

/** A stage of the session's action filter: an action goes on only if [filter] passes it. */
class FilterStage(private val filter: (Any) -> Boolean) : (Any) -> Boolean {
    override fun invoke(action: Any) = filter(action)
}

object EventFilters {
    /** An ad activity of the session. */
    @JvmField val PRIMARY: (Any) -> Boolean = { it is SessionActivity }
    /** One that names its ad unit. */
    @JvmField val SECONDARY: (Any) -> Boolean = { (it as? SessionActivity)?.unitId?.isNotEmpty() == true }
}

/**
 * The session's subscriptions (TaskLambda 12): 1 and 3 queue an ad feed's events as actions,
 * 2 and 4 log them; 5 adds a passed action to the session's flow, and 0 (on an action, and when
 * the app goes to the background) schedules the session-end detector, which ends the session
 * once the app is inactive.
 */
class SessionLambda(private val holder: SessionFlowHolder, private val kind: Int) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any) {
        // Kind 0, and any kind not listed, falls to the last branch and schedules the end
        // detector.
        when (kind) {
            1, 3 -> holder.pendingActions.post(event)
            2, 4 -> Logger.debug("Session", "Session event received", "Event" to event)
            // The cast relies on the flow being a mutable list; each passed action is appended at
            // its end.
            5 -> (holder.sessionFlow as MutableList<Any>).add(event)
            else -> SettingsReader.schedule(holder.settingsRepo, TapsellTaskType.sessionEndDetectorTask, null, null, null, 14)
        }
    }
}

object ConsentListener {
    /** Subscribes both listeners to the feed, first before second. */
    @JvmStatic fun bind(feed: EventDispatcher, first: (Any) -> Any?, second: (Any) -> Any?) {
        // Subscribers run in subscription order, so every event reaches first before second.
        feed.subscribe(first)
        feed.subscribe(second)
    }
}

/** Gives data for error reports, through the hub it was made for (the registry it joins). */
class SentryDataProvider(@JvmField val hub: SentryHub, private val data: () -> Map<String, Any?>) {
    /**
     * sentryContext is the same hub object under a second name.
     */
    @JvmField val sentryContext = hub

    /** The mediation's data: the ad networks it has adapters of. */
    constructor(mediator: MediatorImpl) : this(SentryHub.shared, { mapOf("AdNetworks" to mediator.adapters.keys.map { it.name }) })

    /**
     * Calls the data function each time, so every logged entry gets current values.
     */
    fun provide() = data()
}

/** The error reporter's hub: the providers of report data. */
class SentryHub {
    @JvmField val providers = ProviderRegistry()
    /**
     * registry and providers name the same ProviderRegistry.
     */
    @JvmField val registry = providers

    companion object {
        /**
         * The process-wide hub, used by the constructor that takes the mediator.
         */
        @JvmField val shared = SentryHub()
    }
}

class ProviderRegistry {
    /**
     * A copy-on-write list lets the log handler iterate while providers register; providers is the
     * same list as entries.
     */
    @JvmField val entries = CopyOnWriteArrayList<SentryDataProvider>()
    @JvmField val providers = entries
}
