/*
 * Defines the small callback types that an ad's URL callbacks are wired with. Handlers hand an
 * ad's callback to a FailureCallbackTask built once at construction. Listeners run such a handler
 * when an element emits a matching tag. A Runnable reports a custom callback directly through the
 * reporter. The four handler subclasses add nothing over UrlCallbackHandler and differ only in
 * type, and UrlTask and UrlAction differ only in the order of their constructor arguments.
 */
package unnamed

import android.view.View
import ir.tapsell.mediation.billboard.ad.callback.CallbackReporter
import ir.tapsell.mediation.billboard.ad.callback.Callback as UrlCallback

/** An event of a web layer's page (DispatchLambda 6). */
class ViewEvent(@JvmField val name: String)

/** The view an image is loaded into (DispatchLambda 8). */
class ImageTarget(@JvmField val view: View)

/** An element that loads content and reports when that fails (DispatchLambda 13). */
fun interface ElementLoader {
    fun reportError(error: Throwable)
}

/** Actions run when a URL-callback listener matches (DispatchLambda 9-11). */
interface RequestAction : () -> Any?

interface ListenerAction : () -> Any?

/** How many answers a load still waits for (DispatchLambda 18). */
open class CountHolder {
    @JvmField var count = 0
}

/** A task's failure action, run when the task fails (DispatchLambda 15, SwitchLambda 1/2). */
fun interface PendingAction : () -> Any?

/**
 * Reports an ad's URL callback through the reporter, as FailureCallbackTask does: mode 0 at once,
 * any other mode on the main thread (ActionLambda 16).
 */
open class UrlCallbackHandler(reporter: CallbackReporter, ad: AdContent, callback: UrlCallback, mode: Int) : Callback, RequestAction, ListenerAction {
    /**
     * Built once, so every invoke of this handler reuses the same task with the same reporter, ad,
     * callback and mode.
     */
    private val task = FailureCallbackTask(reporter, ad, callback, mode)

    override fun invoke() {
        task.invoke()
    }
}

class ClickHandler(reporter: CallbackReporter, ad: AdContent, callback: UrlCallback, mode: Int) : UrlCallbackHandler(reporter, ad, callback, mode)

class ClosureHandler(reporter: CallbackReporter, ad: AdContent, callback: UrlCallback, mode: Int) : UrlCallbackHandler(reporter, ad, callback, mode)

class FailureHandler(reporter: CallbackReporter, ad: AdContent, callback: UrlCallback, mode: Int) : UrlCallbackHandler(reporter, ad, callback, mode)

class ImpressionHandler(reporter: CallbackReporter, ad: AdContent, callback: UrlCallback, mode: Int) : UrlCallbackHandler(reporter, ad, callback, mode)

/** Runs the handler when an element emits the callback's tag (ActionLambda 16). kind is the caller's label. */
class UrlTask(tag: String, handler: Callback, kind: Int) : ElementEventListener(tag, handler, kind)

/**
 * Same as UrlTask, with kind and handler swapped in the constructor.
 */
class UrlAction(tag: String, kind: Int, handler: Callback) : ElementEventListener(tag, handler, kind)

/** Reports a custom URL callback of the ad when its trigger time comes (ActionLambda 16). */
class CompositeTask(private val reporter: CallbackReporter, kind: Int, private val ad: AdContent, private val callback: UrlCallback) : Runnable {
    /**
     * Hands the reporter's static send the ad's id, not the ad itself, together with the callback.
     */
    override fun run() = CallbackReporter.sendCallbackReport(reporter, ad.id, callback)
}
