/*
 * One suspending method taking an argument and its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A runner whose execute suspends. */
public interface SuspendRunner {
    Object execute(Object argument, Continuation continuation);
}
