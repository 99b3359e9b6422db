/*
 * Schedules billboard timing actions on the main thread and lets them be cancelled, held and
 * released by key. TimerStore keeps each key's ScheduledTimer beside a TimerScheduler, which posts
 * a TimerExpiryTask to a main-looper Handler with the interned key as its token. When the task
 * runs, it clears the key from both and runs the stored action. TriggerCallback and
 * VideoProgressListener start this chain: an element event, or a video reaching its start or end,
 * leads to AdTimingScheduler.scheduleExact with the trigger's delay.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import ir.tapsell.mediation.billboard.ad.draw.timing.AdTimingScheduler
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.timing.`TriggerTime$ElementRelative`
import ir.tapsell.mediation.billboard.ad.draw.timing.`TriggerTime$Exact`
import ir.tapsell.mediation.billboard.ad.draw.timing.`TriggerTime$VideoRelative`
import ir.tapsell.mediation.billboard.ad.draw.timing.`TriggerTime$VideoRelative$PlaybackPosition`
import ir.tapsell.mediation.billboard.ad.draw.timing.`TriggerTime$VideoRelative$PlaybackPosition$Complete`
import ir.tapsell.mediation.billboard.ad.draw.timing.`TriggerTime$VideoRelative$PlaybackPosition$Start`

/** The timing scheduler's pending timers by key, run on the main thread. */
class TimerStore {
    @JvmField val entries = HashMap<String, ScheduledTimer>()
    @JvmField val scheduler = TimerScheduler()

    /**
     * Dropping the entry as well makes the key inert, since a TimerExpiryTask for it would find no
     * action to run.
     */
    fun cancel(key: String) {
        entries.remove(key)
        scheduler.cancel(key)
    }
}

class TimerScheduler {
    /**
     * Made on first use; tasks run on the main looper whichever thread schedules them.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    // Each posted task with when it is due on the handler's clock; a held one with what it has left.
    private val posted = HashMap<String, Pair<TimerExpiryTask, Long>>()
    private val held = HashMap<String, Pair<TimerExpiryTask, Long>>()

    fun schedule(delay: Task3, task: TimerExpiryTask) {
        // The due time uses the uptime clock, the same clock postDelayed counts against: a 3000 ms
        // delay posted at uptime 10000 is due at 13000.
        posted[task.key] = task to SystemClock.uptimeMillis() + delay.millis
        handler.postDelayed(task, task.key.intern(), delay.millis)
    }

    /** The handler tells tokens apart by identity; the interned key is the same object for equal keys. */
    fun cancel(key: String) {
        posted.remove(key)
        held.remove(key)
        handler.removeCallbacksAndMessages(key.intern())
    }

    /** Holds the timers of these keys that are still due, each with what is left of its delay, until [release]. */
    fun hold(keys: Iterable<String>) = keys.forEach { key ->
        val (task, due) = posted.remove(key) ?: return@forEach
        handler.removeCallbacksAndMessages(key.intern())
        // For example, a timer due at 13000 and held at uptime 11500 keeps 1500 ms; one whose due
        // time has already passed is dropped instead of held.
        if (due >= SystemClock.uptimeMillis()) held[key] = task to due - SystemClock.uptimeMillis()
    }

    /**
     * Each released timer is posted again with only its remaining time and recorded as posted, so
     * it can be held again; keys that were not held are ignored. The 1500 ms timer above, released
     * at uptime 20000, becomes due at 21500.
     */
    fun release(keys: Iterable<String>) = keys.forEach { key -> held.remove(key)?.let { (task, left) -> schedule(Task3(left), task) } }
}

class ScheduledTimer(@JvmField val action: Runnable, @JvmField val start: Task3, @JvmField val delay: Task3)

/** Removes the timer under key and runs its action. */
class TimerExpiryTask(private val timers: TimerStore, @JvmField val key: String, kind: Int) : Runnable {
    override fun run() {
        // Cancelling first clears the posted and held records for the key, so a later hold or
        // release cannot bring back a timer that has already fired.
        timers.scheduler.cancel(key)
        // An entry that was cancelled or never stored gives null, and nothing runs.
        timers.entries.remove(key)?.action?.run()
    }
}

/** Cancels the timer under key. kind is the caller's label of the cancelling event. */
class TimerCancelCallback(private val scheduler: AdTimingScheduler, private val key: String, kind: Int) : Callback {
    override fun invoke() = scheduler.timers.cancel(key)
}

/** Which ad events cancel a pending exact timer (see AdTimingScheduler.scheduleExact). */
open class TimerScope {
    companion object {
        /**
         * Each scope is a distinct instance with no state, so only object identity tells them
         * apart.
         */
        @JvmField val INTERACTIVE = TimerScope()
        @JvmField val DRAW = TimerScope()
        @JvmField val CUSTOM_CALLBACK = TimerScope()
    }
}

/**
 * No equals is defined, so two scopes with the same tag are still different objects.
 */
class ElementTimerScope(@JvmField val elementTag: String) : TimerScope()

/**
 * Once its event comes (an element's, or a video position), schedules the action after the
 * trigger's delay. kind is the caller's label of the event.
 */
class TriggerCallback(
    private val scheduler: AdTimingScheduler, private val triggerTime: TriggerTime, private val scope: TimerScope,
    private val sourceName: String, private val action: Runnable, kind: Int
) : Callback {
    /**
     * Takes the trigger time first and passes -1 as kind.
     */
    constructor(triggerTime: TriggerTime, scheduler: AdTimingScheduler, scope: TimerScope, sourceName: String, action: Runnable) :
        this(scheduler, triggerTime, scope, sourceName, action, -1)

    override fun invoke() {
        // Every trigger carries its own delay; for a video trigger the delay comes from its
        // playback position. Neither when has an else branch, so a new subtype needs a case here.
        val delay = when (triggerTime) {
            is `TriggerTime$Exact` -> triggerTime.delay
            is `TriggerTime$ElementRelative` -> triggerTime.delay
            is `TriggerTime$VideoRelative` -> when (val position = triggerTime.position) {
                is `TriggerTime$VideoRelative$PlaybackPosition$Start` -> position.delay
                is `TriggerTime$VideoRelative$PlaybackPosition$Complete` -> position.delay
            }
        }
        scheduler.scheduleExact(triggerTime.id, scope, sourceName, delay, action)
    }
}

/** The video elements of each ad id. */
class VideoRegistry {
    /**
     * A LinkedHashMap, so iterating gives ad ids in the order they were first added.
     */
    @JvmField val videosBySource = LinkedHashMap<String, MutableList<VideoBillboard>>()
}

class PlaybackProgress(@JvmField val position: Long, @JvmField val duration: Long)

/**
 * A video's progress listeners (given each PlaybackProgress while it plays) and completion
 * listeners; the progress poll of the "progress-scheduler" feeds them.
 */
class PlaybackTracker : PlaybackListeners() {
    /** Set once the element's view, and with it its player, exists: progress counts from then. */
    @JvmField var started = false

    fun start() { started = true }
}

/** Runs handler once, when the video starts playing or when it has played to its end. */
class VideoProgressListener(
    private val position: `TriggerTime$VideoRelative$PlaybackPosition`, private val video: VideoBillboard, private val handler: Callback
) : (PlaybackProgress) -> Unit {
    /**
     * Set on the first firing and never cleared, so this listener fires at most once, even if the
     * video replays.
     */
    private var fired = false

    override fun invoke(progress: PlaybackProgress) {
        // A Start position counts as reached on any progress; Complete needs the position at or
        // past the duration. For example, 14980 of 15000 does not fire and 15000 of 15000 does. A
        // duration of 0 is reached at once.
        val reached = position is `TriggerTime$VideoRelative$PlaybackPosition$Start` || progress.position >= progress.duration
        // Progress that arrives before the tracker is started neither fires nor sets fired, so the
        // first tick after start can still fire.
        if (!fired && video.playbackTracker.started && reached) {
            fired = true
            handler.invoke()
        }
    }
}
