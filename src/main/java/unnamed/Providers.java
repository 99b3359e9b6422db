/*
 * Hands the factory to Memoizer.memoize, and callers get its provider back.
 */
package unnamed;

public final class Providers {
    /** A lazily built, kept value. */
    public static <T> ValueProvider<T> of(ValueSupplier<T> factory) {
        return Memoizer.memoize(factory);
    }
}
