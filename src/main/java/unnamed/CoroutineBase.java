/*
 * Holds a coroutine's context and a volatile state, so a change made on one thread is seen by
 * readers on others; the state begins as EmptyState.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine in its context; it starts with no handlers, active or new as asked. */
public class CoroutineBase {
    public final CoroutineContext context;
    public volatile Object state;

    public CoroutineBase(CoroutineContext context, boolean active) {
        this.context = context;
        this.state = new EmptyState(active);
    }

    public final Object getState() {
        return state;
    }
}
