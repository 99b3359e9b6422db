/*
 * Wraps a factory with Memoizer.memoize and returns the provider that call builds.
 */
package unnamed;

public final class ScopedProviders {
    public static <T> ValueProvider<T> cached(ValueSupplier<T> factory) {
        return Memoizer.memoize(factory);
    }
}
