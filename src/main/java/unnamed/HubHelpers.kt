/*
 * Exposes Kotlin standard-library behaviour to Java as static methods on small objects: exception
 * throwers, collection and map sizing, an insertion-ordered map builder, Moshi type construction,
 * main-thread scheduling, and an event stream whose values pass through debouncing operators
 * before reaching observers. Several objects only forward to another, such as IterablesUtil and
 * CollectionUtils to IterableHelpers or MapSizes to MapCapacity, so changing the target changes
 * all of them.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.squareup.moshi.Types
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** Collection and text helpers of the multi-kind classes: the Kotlin standard library's, by the names they call. */
object WhenFailures {
    /**
     * Kotlin's exception for an exhaustive when that matched no branch; the Nothing return lets
     * callers use the call as an expression.
     */
    @JvmStatic fun unmatched(): Nothing = throw NoWhenBranchMatchedException()
}

object TypeErrors {
    /**
     * A null value puts the text null where the class name would go.
     */
    @JvmStatic fun castFailed(value: Any?): Nothing = throw ClassCastException("${value?.javaClass?.name} cannot be cast to the expected type")
}

object Check {
    /** DataStore's check: the file's name fails the requirement. */
    @JvmStatic fun fail(file: File, prefix: String, suffix: String): Nothing = throw IllegalStateException(prefix + file + suffix)
}

object IterableHelpers {
    /**
     * A non-Collection iterable has no cheap size, so 10 is the guess; a Collection gives its real
     * size, 0 when empty.
     */
    @JvmStatic fun sizeOrDefault(items: Iterable<*>) = (items as? Collection<*>)?.size ?: 10
}

object IterablesUtil {
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>) = IterableHelpers.sizeOrDefault(items)
}

object CollectionUtils {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>) = IterableHelpers.sizeOrDefault(items)
    /**
     * A null name is allowed and matches only when the collection holds null.
     */
    @JvmStatic fun containsName(names: Collection<*>, name: String?) = names.contains(name)
}

object CollectionHelpers {
    /**
     * Throws NoSuchElementException on an empty list.
     */
    @JvmStatic fun last(items: List<*>) = items.last()
}

object ArraysUtil {
    /**
     * The list is a view backed by the array, so later changes to the array show through it, while
     * toList below makes a copy.
     */
    @JvmStatic fun asList(items: Array<*>) = items.asList()
}

object ArrayConversions {
    @JvmStatic fun toList(items: Array<*>) = items.toList()
}

/** The initial capacity of a hash map or set that is to hold [size] items (Kotlin's mapCapacity). */
object MapCapacity {
    /**
     * Dividing by 0.75, HashMap's default load factor, lets the map hold size items without
     * resizing. Example: size 2 gives 3; size 12 gives 12 / 0.75 + 1 = 17; from 2^30 the division
     * would leave the int range, so Int.MAX_VALUE is used.
     */
    @JvmStatic fun forSize(size: Int) = when {
        size < 3 -> size + 1
        size < 1 shl 30 -> (size / 0.75f + 1f).toInt()
        else -> Int.MAX_VALUE
    }
}

object MapSizes {
    @JvmStatic fun capacity(size: Int) = MapCapacity.forSize(size)
}

object Maps {
    /** The items' names to their values, in the order given. */
    @JvmStatic fun of(vararg items: KeyValue): Map<String, Any?> = items.associateTo(LinkedHashMap()) { it.key to it.value }
}

/** A map filled through [put]; [build] ends the filling and gives the map, which then refuses changes. */
class MapBuilder : LinkedHashMap<Any?, Any?>() {
    /**
     * Set by build and never cleared.
     */
    private var built = false

    /**
     * Checked before inserting, so a put after build throws and leaves the map as it was.
     */
    override fun put(key: Any?, value: Any?): Any? {
        if (built) throw UnsupportedOperationException("The map is built")
        return super.put(key, value)
    }

    /**
     * Returns this same instance, not a copy.
     */
    fun build(): MapBuilder = apply { built = true }
}

object StringUtils {
    /**
     * When the delimiter is absent, missing comes back rather than the whole text.
     */
    @JvmStatic fun substringAfterLast(text: String, delimiter: Char, missing: String) = text.substringAfterLast(delimiter, missing)
}

object Text {
    @JvmStatic fun contains(text: String, part: String) = text.contains(part)
}

object TypeUtils {
    /**
     * Builds a Moshi parameterized type, such as List of String, from a raw type and its
     * arguments, for adapter lookup.
     */
    @JvmStatic fun parameterized(raw: Type, vararg arguments: Type): Type = Types.newParameterizedType(raw, *arguments)
}


/** Three values kept together. */
open class ObjectTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

/** A failed outcome and its cause. */
class ResultFailure(@JvmField val exception: Throwable)

/** Runs a function given as a Function0, or as a Function1 with the value it is invoked with. */
class InvokeWrapper(private val function: Any) : Runnable {
    /**
     * Dispatch is by runtime type: a Function0 ignores value; anything else is cast to Function1,
     * so another kind of object throws ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(value: Any?): Any? = if (function is Function0<*>) function() else (function as Function1<Any?, Any?>)(value)

    override fun run() {
        // run passes null, which only a Function1 would see.
        invoke(null)
    }
}

/** Where the billboard runs its view work: on the main thread. */
object RunTargets {
    @JvmField val primary = Executor { MainThread.post(it) }
}

object TaskRunner {
    @JvmStatic fun run(target: Executor, task: Runnable) = target.execute(task)
}

object Threads {
    @JvmStatic fun post(task: Runnable) = MainThread.post(task)
}

object ViewUtils {
    /** Redraws the image view, as after its drawable has loaded. */
    @JvmStatic fun refresh(view: ImageView) {
        view.invalidate()
        view.requestLayout()
    }
}

/** A stream of values: each passes the operators in the order added, then reaches every observer. */
interface EventStream {
    fun addOperator(operator: TimedOperator)
    fun attach(observer: Function1<Any?, *>)
    fun emit(value: Any?)
}

open class PublishStream : EventStream {
    /**
     * Copy-on-write lets an observer attach during an emission; that emission keeps iterating the
     * list as it was when it began.
     */
    private val observers = CopyOnWriteArrayList<Function1<Any?, *>>()
    private val operators = ArrayList<TimedOperator>()

    override fun addOperator(operator: TimedOperator) {
        operators.add(operator)
    }

    override fun attach(observer: Function1<Any?, *>) {
        observers.add(observer)
    }

    override fun emit(value: Any?) = pass(0, value)

    private fun pass(index: Int, value: Any?) {
        // Operator index gets the value plus a continuation feeding operator index + 1; past the
        // last, the value goes to every observer. With no operators, emit reaches observers at
        // once on the caller's thread; with one TimedOperator, emit(a) then emit(b) within its
        // delay delivers only b, on the main thread.
        if (index < operators.size) operators[index].apply(value) { pass(index + 1, it) } else for (observer in observers) observer(value)
    }
}

/** Lets a value through on the main thread once [delay] has passed with no newer value (a debounce). */
class TimedOperator(private val delay: Long, private val unit: TimeUnit) {
    /**
     * Created on first use and bound to the main looper, so delayed values arrive on the main
     * thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var pending: Runnable? = null

    /**
     * Synchronized keeps pending and the posted task in step when values come from several
     * threads.
     */
    @Synchronized
    fun apply(value: Any?, next: (Any?) -> Unit) {
        // Removing the previous task is what drops a superseded value, so each call restarts the
        // wait.
        pending?.let(handler::removeCallbacks)
        val task = Runnable { next(value) }
        pending = task
        // Example: delay 300 in MILLISECONDS posts the task 300 ms out; a new value at 200 ms
        // removes it and posts again, firing at 500 ms.
        handler.postDelayed(task, unit.toMillis(delay))
    }
}

object Flows {
    /**
     * With PublishStream the collector sees only values emitted after this call; earlier ones are
     * not replayed.
     */
    @JvmStatic fun collect(stream: EventStream, collector: Function1<Any?, *>) = stream.attach(collector)
}

/** The element channel of an ad in a map of channels, and adding a listener to it (ActionLambda 16). */
object MapLookup {
    @JvmStatic fun of(adId: String, map: MutableMap<String, ElementChannel>) = ElementEvents.channel(adId, map)
}

object ValueChecks {
    @JvmStatic fun validate(channel: ElementChannel, listener: Function1<String, *>) = Listeners.add(channel, listener)
}
