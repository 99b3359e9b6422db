/*
 * Same suspending signature as SuspendRunner, declared as a distinct type.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A task whose execute suspends. */
public interface SuspendTask {
    Object execute(Object argument, Continuation continuation);
}
