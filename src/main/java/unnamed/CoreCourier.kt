/*
 * Runs the core API's blocking Retrofit calls off the caller's thread and adapts their outcome to
 * suspend-style continuations. SuspendSetupTask makes one call, CoroutineBuilders.withContext
 * starts it on a dispatcher against a continuation, and the SetupStep subclasses carry a resumed
 * result back into the courier's state machine before its final value goes to the original caller.
 * KotlinUtils.Failure and throwOnFailure let a stored result hold an exception until the machine
 * rethrows it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

// The core API courier (MultiTypeDispatcher kind 8): its calls and the hand-written suspend state
// machine runSuspendSetup/runSuspendSetupAlt runs them with.

/**
 * The SDK server's core API, at the config's "apiBaseUrl"; each call sends the device's info. The
 * courier's code names it BillboardApi, which is the billboard ad server's API.
 */
interface CoreApi {
    @POST("sdk/config")
    fun getConfig(@Body device: Any): retrofit2.Call<Map<String, Any?>>

    /** Answers {"userId": "..."}. */
    @POST("sdk/user-id")
    fun getUserId(@Body device: Any): retrofit2.Call<Map<String, Any?>>
}

/**
 * The courier's call, run on the IO dispatcher: selector 0 fetches the SDK config, 1 the user id.
 * Its outcome is a kotlin Result, boxed.
 */
class SuspendSetupTask(private val courier: MultiTypeDispatcher, completion: Continuation<Any?>?, private val selector: Int) {
    /**
     * runCatching turns any failure into a failed Result rather than throwing; this covers a
     * non-2xx response, a null body, and a userId that is missing or is not a string.
     */
    fun run() = ResultValue(runCatching {
        val api = courier.state as CoreApi
        val device = (courier.target as AdapterUpdateHelper).buildDeviceInfo()
        // execute() blocks until the response arrives, so this must not run on the caller's
        // thread; selector 0 returns the whole config map, and any other selector returns the
        // userId entry.
        if (selector == 0) body(api.getConfig(device).execute()) else body(api.getUserId(device).execute())["userId"] as String
    })

    /**
     * A successful response with no body fails at the non-null assertion; any other response
     * becomes an HttpException.
     */
    private fun <T> body(response: Response<T>): T = if (response.isSuccessful) response.body()!! else throw HttpException(response)
}

/** A caller's continuation, handed on: what resumes this resumes the caller. */
open class CoroutineContinuation(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    /**
     * Both members need a non-null completion; a null one throws NullPointerException when the
     * context is read or a result is delivered.
     */
    override val context: CoroutineContext get() = completion!!.context
    override fun resumeWith(result: Result<Any?>) = completion!!.resumeWith(result)
}

/**
 * One suspended run of a state machine: a resume stores the result, marks [label] resumed (its
 * high bit) and runs the machine again; what it returns, unless it suspends again, goes to the caller.
 */
abstract class SetupStep(completion: Continuation<Any?>?) : CoroutineContinuation(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null

    abstract fun resume(): Any?

    override fun resumeWith(result: Result<Any?>) {
        // A failure is stored as KotlinUtils.Failure so the machine can rethrow it through
        // throwOnFailure.
        this.result = result.getOrElse { KotlinUtils.Failure(it) }
        // Setting the sign bit keeps the low bits: label 1 becomes 0x80000001, which is
        // Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        val outcome = runCatching { resume() }
        // The suspended marker means a later resume will finish the run, so nothing is passed on;
        // a thrown exception reaches the caller as a failed Result.
        if (outcome.getOrNull() !== CoroutineState.COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
    }
}

class SuspendSetupContinuation(private val courier: MultiTypeDispatcher, completion: Continuation<Any?>?) : SetupStep(completion) {
    override fun resume() = courier.runSuspendSetup(this)
}

class SuspendSetupAltContinuation(private val courier: MultiTypeDispatcher, completion: Continuation<Any?>?) : SetupStep(completion) {
    override fun resume() = courier.runSuspendSetupAlt(this)
}

object CoroutineBuilders {
    /** Runs the task in [context] for [continuation]: its outcome, or the suspension marker. */
    @JvmStatic fun withContext(context: CoroutineContext, task: SuspendSetupTask, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.withContext(context) { task.run() } }.startCoroutineUninterceptedOrReturn(continuation)
}

object IoDispatcher {
    val INSTANCE: CoroutineDispatcher get() = Dispatchers.IO
}

object CoroutineState {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object KotlinUtils {
    /** A failed resume, as a state machine's result holds it. */
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic fun throwOnFailure(result: Any?) {
        if (result is Failure) throw result.exception
    }

    /** The view id of the element an anchor names. */
    @JvmStatic fun resolveAnchorId(tag: String) = StringHashes.of(tag)
}

// The task-result dispatcher (MultiTypeDispatcher kind 0): a worker's success and failure actions.
typealias ActionCallback = () -> Any?
typealias ActionContext = () -> Any?

/** What a worker body is handed: it calls [invokeTask] once its work has succeeded. */
interface ActionHandler {
    fun invokeTask()
}

/** Holds at most [capacity] recent items (MultiTypeDispatcher kind 3's buffer). */
class BoundedBuffer(@JvmField val capacity: Int) {
    @JvmField val items = ArrayDeque<Any?>(capacity)
}

/** Failures of a check: each throws. */
object Failures {
    /**
     * Returning Nothing lets callers use these in expression position, for example after an elvis
     * operator.
     */
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun nullValue(message: String): Nothing = throw NullPointerException(message)
}

object RuntimeFailures {
    @JvmStatic fun raise(message: String): Nothing = throw RuntimeException(message)
}

object ProviderChecks {
    /** A provider's value, which may not be null. */
    @JvmStatic fun <T> checkProvided(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
}
