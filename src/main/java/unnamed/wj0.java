package unnamed;

import kotlin.coroutines.Continuation;

/** A flow step whose emit suspends. */
public interface wj0 {
    Object emit(Object value, Continuation continuation);
}
