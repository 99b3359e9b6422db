/*
 * Pairs a Glide resource callback with the executor it runs on, keyed by the callback alone.
 */
package unnamed;

import com.bumptech.glide.request.ResourceCallback;

import java.util.concurrent.Executor;

/** A registered callback and the executor it runs on; equal when the callbacks are. */
public final class CallbackAndExecutor {
    public final ResourceCallback callback;
    public final Executor executor;

    public CallbackAndExecutor(ResourceCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    /**
     * Equality ignores the executor, so a lookup with any executor finds the entry registered for
     * the same callback, and a set can't hold one callback twice.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CallbackAndExecutor && callback.equals(((CallbackAndExecutor) o).callback);
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
