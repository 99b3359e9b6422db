/*
 * One suspending method taking only its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A task whose run suspends. */
public interface SuspendingTask {
    Object run(Continuation continuation);
}
