/*
 * Runs a wrapped AsyncCallable with a given TraceContext installed in the current ContextStore
 * slot, then puts back whatever context the slot held before. Anything the delegate throws is
 * passed to TraceErrors.record and rethrown unchanged.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

public final class ContextPropagatingCallable implements AsyncCallable {
    public final TraceContext context;
    public final AsyncCallable delegate;

    public ContextPropagatingCallable(TraceContext traceContext, AsyncCallable asyncCallable) {
        this.context = traceContext;
        this.delegate = asyncCallable;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        ContextSlot slot = ContextStore.currentSlot();
        TraceContext previous = ContextStore.swap(slot, this.context);
        ListenableFuture call;
        try {
            call = this.delegate.call();
        } catch (Throwable th) {
            TraceErrors.record(th);
            throw th;
        } finally {
            // This sits in finally, so the earlier context comes back whether the delegate returns
            // or throws, and the thread does not keep this callable's context afterwards.
            ContextStore.swap(slot, previous);
        }
        // This throws a NullPointerException if the delegate returned a null future.
        call.getClass();
        return call;
    }

    @Override
    public final String toString() {
        AsyncCallable asyncCallable = this.delegate;
        int length = asyncCallable.toString().length();
        // The extra 14 chars of capacity cover "propagating=[" (13) plus "]" (1).
        return new StringBuilder(length + 14).append("propagating=[").append(asyncCallable).append("]").toString();
    }
}
