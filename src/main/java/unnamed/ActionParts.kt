/*
 * Gathers small value holders and single-method callbacks used by action handlers. The only logic
 * is the billboard event poster's retry settings and a cached lookup of drawables by name; the
 * holders rely on weak keys or insertion order where later code reads them.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import ir.tapsell.mediation.core.internal.TapsellException
import java.util.WeakHashMap

/** Views by transition name, as ViewCompat keeps them (ActionLambda 3). */
object ViewState {
    /**
     * Weak keys let a view be garbage-collected and its entry dropped; WeakHashMap itself is not
     * synchronized.
     */
    @JvmField val map = WeakHashMap<View, String>()
}

/** Trace ids in flight (ActionLambda 9). */
class TraceTracker {
    /**
     * Single calls are synchronized, but iterating the set needs a synchronized block on it;
     * LinkedHashSet keeps the ids in the order they were added.
     */
    @JvmField val pending: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())
}

/**
 * A batch of SharedPreferences changes applied together (ActionLambda 13): the [mutations] apply
 * themselves, [overrides] are put, then [removals] removed.
 */
class PreferenceStore(@JvmField val prefs: SharedPreferences) {
    /**
     * The linked maps and set keep insertion order, so iterating them follows the order in which
     * the changes were recorded.
     */
    @JvmField val mutations = LinkedHashMap<String, PreferenceMutation>()
    @JvmField val overrides = LinkedHashMap<String, Any?>()
    @JvmField val removals = LinkedHashSet<String>()
}

fun interface PreferenceMutation {
    fun applyTo(editor: SharedPreferences.Editor)
}

/** The span a countdown shows (ActionLambda 15), in ms. */
class TimeRange(@JvmField val start: Long, @JvmField val end: Long)

/** A countdown button: its text pattern, with %s for the seconds left. */
class CountdownView(@JvmField val view: View?, @JvmField val pattern: String?)

/** An amount of time in a unit. */
class TimeAmount(@JvmField val value: Long, @JvmField val unit: java.util.concurrent.TimeUnit)

/** A proxy the SDK's requests went through (ActionLambda 17). */
class ProxyConnection(@JvmField val host: String, @JvmField val port: Int)

/** Schedules the billboard's callback-report poster (ActionLambda 18). */
class CallbackReportPoster(@JvmField val settings: SettingsReader)

/** The billboard's task configs under the poster's name. */
object PosterTasks {
    @JvmField val billboardCallbackReportPosterTask: TapsellTaskType = TapsellTaskType.billboardCallbackReportPosterTask
}

/** How the billboard's events are posted: by EventPosterTask, online, tried up to [tryCount] times. */
class RetrySetting(private val tryCount: Int) : OneTimeTaskConfig() {
    override fun getTaskName() = "tapsell_billboard_event_poster_task"
    override fun getWorkerClass(): ClassRef = ClassRef.forClass(ir.tapsell.mediation.billboard.ad.event.EventPosterTask::class.java)
    override fun getNetworkType() = NetworkType.CONNECTED
    /**
     * Backoff is exponential from timeSpanOf(30L), so each retry waits longer than the last; the
     * attempt cap is the tryCount given.
     */
    override fun getBackoffDelay() = TaskUtil.timeSpanOf(30L)
    override fun getBackoffPolicy() = BackoffPolicy.EXPONENTIAL
    override fun getMaxAttemptsCount() = tryCount
}

/** An image element that switches between two images on each toggle, as the mute icon does (ActionLambda 23). */
class ImageToggle(@JvmField val view: View?, @JvmField val imageName: String?, @JvmField val alt: String?) {
    @JvmField var toggled = false
}

/** The SDK's images, by resource name in the app's drawables. */
object ImageResources {
    /**
     * Lazy, so the cache map is created on the first load; it keeps the id found for each name,
     * including 0 for names with no drawable.
     */
    @JvmField val lazyImages = lazy { HashMap<String, Int>() }

    @JvmStatic fun load(context: Context, name: String?): Drawable? {
        // A null name returns null before the cache is touched.
        if (name == null) return null
        // getOrPut looks each name up only once; a miss is cached as 0, so a name missing from the
        // drawables returns null on every later call without another getIdentifier lookup.
        val id = lazyImages.value.getOrPut(name) { context.resources.getIdentifier(name, "drawable", context.packageName) }
        return if (id == 0) null else context.getDrawable(id)
    }
}

/** A web page that is told of a failure to load (ActionLambda 27 and default). */
fun interface JsConsumer {
    /**
     * A fun interface, so a Kotlin lambda can stand in for it; JsPageConsumer below has the same
     * shape.
     */
    fun onError(error: TapsellException)
}

fun interface JsPageConsumer {
    fun onError(error: TapsellException)
}
