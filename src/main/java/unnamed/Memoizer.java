/*
 * Builds a supplier's value on the first get and shares it with every later get; memoize returns
 * an existing Memo unchanged instead of wrapping it again.
 */
package unnamed;

/** Providers that build their value once, on the first get, and then keep it. */
public final class Memoizer {
    public static <T> ValueProvider<T> memoize(ValueSupplier<T> factory) {
        if (factory instanceof Memo) {
            return (Memo<T>) factory;
        }
        return new Memo<>(factory);
    }

    static final class Memo<T> implements ValueProvider<T>, ScopedProvider<T> {
        private ValueSupplier<T> factory;
        private volatile T value;

        Memo(ValueSupplier<T> factory) {
            this.factory = factory;
        }

        @Override
        public T get() {
            // The second read under the lock keeps two first callers from both running the
            // factory; dropping factory afterwards frees it.
            T result = value;
            if (result == null) {
                synchronized (this) {
                    result = value;
                    if (result == null) {
                        result = factory.get();
                        value = result;
                        factory = null;
                    }
                }
            }
            return result;
        }
    }
}
