/*
 * Small state holders for futures, jobs and an update actor. FutureCompleter ends its
 * CompleterFuture's delegate with a value or an error. On the first successful end it drops its
 * tag and future and resolves its cancellation future with null. CompletableJob keeps only the
 * first value given to complete. StateCell, StatusHolder and ResourceOwner hold state that is
 * replaced whole, and UpdateMessage pairs an update with the job that acknowledges it.
 */
package unnamed

import androidx.concurrent.futures.ResolvableFuture

/**
 * The completer of a future that a Deferred's outcome goes to (androidx's CallbackToFutureAdapter
 * Completer): setting a value or an error ends it and lets go of its references (DispatchLambda 4).
 */
class FutureCompleter(@JvmField var tag: Any?) {
    @JvmField var future: CompleterFuture? = CompleterFuture()
    @JvmField var cancellationFuture: ResolvableFuture<Void>? = ResolvableFuture.create()
    /**
     * Set on every attempt, including one the future refuses and any call made after the completer
     * has finished.
     */
    @JvmField var attemptedSetting = false

    fun set(value: Any?) = finish { it.set(value) }

    fun setException(error: Throwable) = finish { it.setException(error) }

    private fun finish(outcome: (ResolvableFuture<Any?>) -> Boolean): Boolean {
        attemptedSetting = true
        // ResolvableFuture.set returns false when the future is already done, so done is false and
        // nothing is released. After a successful finish the future is null, so later calls return
        // false at once.
        val done = future?.let { outcome(it.delegate) } ?: false
        if (done) {
            tag = null
            future = null
            cancellationFuture?.set(null)
            cancellationFuture = null
        }
        return done
    }
}

class CompleterFuture {
    @JvmField val delegate: ResolvableFuture<Any?> = ResolvableFuture.create()
}

/** A job's final state after a failure (kotlinx's CompletedExceptionally). */
class FailedState(@JvmField val cause: Throwable, @JvmField val handled: Boolean)

/**
 * unboxState hands back the state as it is, so a FailedState is neither unwrapped nor thrown.
 */
object StateUtils {
    /** A completed job's value from its state. */
    @JvmStatic fun unboxState(state: Any?): Any? = state
}

/** A job that completes once, with a value or a [FailedState]. */
class CompletableJob {
    @JvmField @Volatile var state: Any? = null
    @JvmField @Volatile var completed = false

    /**
     * Synchronized so that two racing completions can't both see completed as false. The first
     * call wins, and later calls return false and leave state unchanged.
     */
    @Synchronized fun complete(value: Any?): Boolean {
        if (completed) return false
        state = value
        completed = true
        return true
    }
}

/** A DataStore update waiting in the actor's queue, and the job that acknowledges it. */
class UpdateMessage(@JvmField val transform: Any?, @JvmField val ack: CompletableJob)

/** The DataStore actor's scope: its queue of update messages. */
class ActorScope(@JvmField val messageQueue: MessageChannel)

/** What taking from an empty or closed channel gives: the cause of the close, if any. */
class ChannelFailure(@JvmField val cause: Throwable?)

/** A store's final state once it failed (DataStore's Final). */
class FailureState(@JvmField val error: Throwable)

/** A value that is replaced as a whole. */
class StateCell(@JvmField @Volatile var value: Any? = null) {
    /**
     * A single volatile write with no compare step, so concurrent updates keep whichever write
     * came last.
     */
    fun update(newValue: Any?) {
        value = newValue
    }
}

/** An owner of a resource opened on first use, and of a state (ActionLambda 2). */
abstract class ResourceOwner {
    @JvmField var resource: Lazy<*>? = null
    @JvmField val state = StateCell()
}

/** A resource that is given back with [close]. */
interface ResourceHandle {
    fun close()
}

/** Where a task's status is kept (DispatchLambda 3). */
enum class Status { RUNNING, SUCCEEDED, FAILED }

class StatusHolder {
    /**
     * Starts as RUNNING. The field is volatile, so a status written on one thread is seen by
     * readers on another.
     */
    @JvmField @Volatile var status = Status.RUNNING
}

/**
 * A single-method interface, so a Kotlin lambda converts to it.
 */
fun interface ErrorHandlerLambda {
    fun invoke(error: Throwable)
}
