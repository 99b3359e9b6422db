package unnamed;

import java.io.Serializable;

/**
 * Empty context singleton. Adding to it returns the other element, removing from it returns
 * itself, and fold returns the initial value unchanged.
 */
public final class EmptyContext implements ContextElement, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object obj, FoldOperation operation) {
        return obj;
    }

    @Override
    public final ContextEntry get(ContextKey key) {
        key.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final ContextElement minusKey(ContextKey key) {
        key.getClass();
        return this;
    }

    @Override
    public final ContextElement plus(ContextElement contextElement) {
        contextElement.getClass();
        return contextElement;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
