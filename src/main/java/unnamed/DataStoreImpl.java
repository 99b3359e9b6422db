/*
 * A one-method interface in suspend form: the continuation receives the result when execute
 * suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A data store whose suspending execute a continuation resumes. */
public interface DataStoreImpl {
    Object execute(Object operation, Continuation continuation);
}
