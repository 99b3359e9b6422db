/*
 * Gathers small resource helpers: drawable, color and font loading through the appcompat and core
 * libraries, a shared drawable manager, records of window layout listeners, and the parts of video
 * progress polling. In that polling, a one-shot scheduled ProgressUpdate runs an entry's poll only
 * if that entry is still the current one for its id.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

// Resource loading of the styled-attributes kind (4), the window-layout kind (2) and the video progress kind (17).

object ResourceLoader {
    @JvmStatic fun loadColorStateList(context: Context, id: Int) = AppCompatResources.getColorStateList(context, id)
    @JvmStatic fun loadDrawable(context: Context, id: Int) = AppCompatResources.getDrawable(context, id)
}

/** appcompat's drawable manager; callers lock on it while they fetch. */
class DrawableManager private constructor() {
    /**
     * Set once, from appcompat's own shared manager, when the single DrawableManager is created at
     * class load.
     */
    @JvmField val resourceManager: AppCompatDrawableManager = AppCompatDrawableManager.get()

    companion object {
        private val INSTANCE = DrawableManager()
        @JvmStatic fun getInstance() = INSTANCE
    }
}

/** A drawable by resource id, tinted the way appcompat tints its own; an id it cannot load throws. */
@Suppress("UNUSED_PARAMETER")
fun AppCompatDrawableManager.fetchDrawable(context: Context, id: Int, failIfNotKnown: Boolean): Drawable? = getDrawable(context, id)

typealias FontCallback = ResourcesCompat.FontCallback

object FontLoader {
    /** The font resource, loaded now; with a callback it is also told when the font is ready. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun loadFont(context: Context, id: Int, value: TypedValue, style: Int, callback: FontCallback?, fromXml: Boolean) =
        ResourcesCompat.getFont(context, id, value, style, callback)
}

/** An activity window's layout: its display features (folds, hinges). */
data class LayoutInfo(val displayFeatures: List<Any>)

/** A listener of an activity's window layout, with the last layout it was given. */
class LayoutListenerEntry(@JvmField val activity: Activity, @JvmField val consumer: Consumer<LayoutInfo>) {
    /**
     * Null until the first layout is recorded; because LayoutInfo is a data class, layouts with
     * equal feature lists compare equal.
     */
    @JvmField var lastInfo: LayoutInfo? = null
}

class LayoutListenerRegistry {
    /**
     * Copy-on-write, so iterating the listeners while one is added or removed works on a snapshot
     * and never throws ConcurrentModificationException.
     */
    @JvmField val listeners = CopyOnWriteArrayList<LayoutListenerEntry>()
}

/** The video progress poll (TaskRunnable kind 3). */
typealias PlayerProgressTask = TaskRunnable
typealias ProgressListener = PlaybackListeners
/** How often a video's progress is polled. */
typealias ProgressInterval = PlaybackTask

/** A scheduler whose threads carry its name. */
class NamedScheduledExecutor(name: String, threads: Int) : ScheduledThreadPoolExecutor(threads, { task -> Thread(task, name) }) {
    /** Runs the update once after the interval; each poll attaches the player again for the next one. */
    fun scheduleRepeating(interval: ProgressInterval, update: Runnable) = schedule(update, interval.toMillis(), TimeUnit.MILLISECONDS)
}

/** A polled video: its poll task, the progress it last had and its interval. */
class ProgressEntry(@JvmField val task: Runnable, @JvmField var progress: PlaybackProgress, @JvmField val interval: ProgressInterval)

object ProgressDefaults {
    /** Nothing played yet. */
    @JvmStatic fun initialState() = PlaybackProgress(0L, 0L)
}

/** Runs the poll of the entry the slot (kind 17) had for the id when this was made, unless the id was attached again since. */
class ProgressUpdate(private val slot: TaskSlot, private val id: String, kind: Int) : Runnable {
    /**
     * Looked up once, at construction, so it names the entry that was current at that moment; a
     * missing id gives null.
     */
    private val entry = (slot.second as Map<*, *>)[id] as ProgressEntry?

    override fun run() {
        // Identity test: if the id was attached again with a new entry, or removed, the lookup no
        // longer returns this entry and the stale update does nothing.
        if (entry != null && (slot.second as Map<*, *>)[id] === entry) entry.task.run()
    }
}
