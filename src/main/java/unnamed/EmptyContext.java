/*
 * Empty coroutine context singleton: fold returns the initial value untouched, get finds nothing,
 * and minusKey returns the context itself, so combining with it changes nothing.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object obj, Function2 operation) {
        return obj;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        key.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        key.getClass();
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext contextElement) {
        contextElement.getClass();
        // Adding any context to the empty one returns that context itself rather than a new
        // combined object.
        return contextElement;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
