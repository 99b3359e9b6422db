/*
 * Fans ad-state events out to listeners. Signal delivers each emitted value to its observers
 * synchronously, on the emitting thread. zy2 is the observer that turns a signal's value into an
 * ad id and runs the AdStateNotifier callbacks kept under that id in one of its maps, and
 * KeyedListeners adds those callbacks. Validator gathers static helpers for subscribing, for
 * building the maps Dart receives and for chaining a future.
 */
package unnamed

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier
import java.util.concurrent.CopyOnWriteArrayList

/** The billboard's ad-state signals: each emitted value goes to every observer, in the order they subscribed. */
class Signal {
    /**
     * A copy-on-write list, so observe may run during emit: the loop continues over the list as it
     * was when emit began, and a new observer hears only later values.
     */
    private val observers = CopyOnWriteArrayList<Function1<Any?, *>>()

    fun observe(observer: Function1<Any?, *>) { observers.add(observer) }

    /**
     * An exception thrown by one observer ends the loop, so the observers after it miss that
     * value.
     */
    fun emit(value: Any?) { for (observer in observers) observer(value) }
}

/** Shared helpers: signal observers, ordered maps, and billing's purchase and product maps. */
object Validator {
    /** An observer of a stream (SwitchLambda 10), and a subscriber of a dispatcher (TaskLambda 12). */
    @JvmStatic fun attach(stream: EventStream, observer: Function1<Any?, *>) = stream.attach(observer)
    @JvmStatic fun subscribe(source: EventDispatcher, subscriber: (Any) -> Any?) = source.subscribe(subscriber)

    @JvmStatic fun observe(signal: Signal, observer: Function1<Any?, *>) = signal.observe(observer)

    /** Keys in the order given. */
    @JvmStatic fun mapOf(pairs: Array<Pair<String, Any?>>): Map<String, Any?> = kotlin.collections.mapOf(*pairs)

    /** A purchase as the map Dart receives. */
    @JvmStatic fun serializePurchase(purchase: PurchaseInfo): Map<String, Any?> = kotlin.collections.mapOf(
        "orderId" to purchase.orderId, "purchaseToken" to purchase.purchaseToken, "payload" to purchase.payload,
        "packageName" to purchase.packageName, "purchaseState" to purchase.purchaseState,
        "purchaseTime" to purchase.purchaseTime, "productId" to purchase.productId,
        "originalJson" to purchase.originalJson, "dataSignature" to purchase.dataSignature)

    /** A product as the map Dart receives. */
    @JvmStatic fun serializeProduct(product: ProductInfo): Map<String, Any?> = kotlin.collections.mapOf(
        "sku" to product.sku, "title" to product.title, "price" to product.price, "description" to product.description)

    /** Throws NullPointerException for null. */
    @JvmStatic fun requireNonNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    /** Runs [callback] (a Function1) with the future's value once it succeeds. */
    @JvmStatic fun addCallback(future: com.google.common.util.concurrent.ListenableFuture<*>, callback: Any) {
        // The listener runs only once the future has completed, so get() does not block there. If
        // the future failed, get throws ExecutionException and the callback is not run.
        // directExecutor runs the listener on the thread that completes the future, or at once on
        // this thread if it is already done.
        future.addListener({ @Suppress("UNCHECKED_CAST") (callback as (Any?) -> Any?)(future.get()) },
            com.google.common.util.concurrent.MoreExecutors.directExecutor())
    }
}

/** A listener the ad-state notifier keeps per ad id. */
fun interface Callback {
    fun invoke()
}

/** Per-key lists of listeners in a notifier map. */
object KeyedListeners {
    /**
     * getOrPut creates the list for the first listener of a key, and listeners then sit in the
     * order added; a non-list value already under the key makes the cast throw ClassCastException.
     */
    @JvmStatic fun add(map: MutableMap<Any?, Any?>, key: String, listener: Callback) {
        @Suppress("UNCHECKED_CAST")
        (map.getOrPut(key) { ArrayList<Callback>() } as MutableList<Callback>).add(listener)
    }
}

/** A click on an element of the ad suggestionId; data is the element's tag. */
class ClickInfo(@JvmField val suggestionId: String, @JvmField val data: String)

class ShowFailureEvent(@JvmField val suggestionId: String, @JvmField val reason: String) {
    /** The failed ad's id. */
    @JvmField val adId = suggestionId
}

/**
 * Runs the notifier's callbacks kept for the ad id that a signal carries. kind picks the map:
 * 0 click, 1 reward, 2 page dismiss (stateCallbacks), 3 impression, 4 close, 5 destroy
 * (expireCallbacks), 6 load, 7 show (viewCallbacks), 8 show failure. The maps for 2 and 5 are
 * this project's pairing: no caller names them.
 */
class zy2(private val notifier: AdStateNotifier, private val kind: Int) : (Any?) -> Unit {
    /**
     * A ClickInfo or ShowFailureEvent gives its suggestionId; any other value must be the id
     * string itself, or the cast throws ClassCastException. For example, kind 0 with
     * ClickInfo("ad1", "btn") runs every click callback kept under "ad1".
     */
    override fun invoke(value: Any?) {
        val id = when (value) {
            is ClickInfo -> value.suggestionId
            is ShowFailureEvent -> value.suggestionId
            else -> value as String
        }
        // Kind 8, and any value outside 0 to 7, selects errorCallbacks; an id with no entry in the
        // chosen map runs nothing.
        val map = when (kind) {
            0 -> notifier.clickCallbacks
            1 -> notifier.rewardCallbacks
            2 -> notifier.stateCallbacks
            3 -> notifier.impressionCallbacks
            4 -> notifier.closeCallbacks
            5 -> notifier.expireCallbacks
            6 -> notifier.loadCallbacks
            7 -> notifier.viewCallbacks
            else -> notifier.errorCallbacks
        }
        // A copy, so a callback that registers another does not disturb this round.
        (map[id] as List<*>?)?.toList()?.forEach { (it as Callback).invoke() }
    }
}
