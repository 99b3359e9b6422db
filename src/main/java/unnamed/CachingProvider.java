/*
 * Wraps a supplier so that repeated get calls share one fetched value, with the fetch done under
 * the object's lock.
 */
package unnamed;

/** Asks the wrapped supplier once, on the first get, and keeps its value. */
public final class CachingProvider implements ValueSupplier {
    private ValueSupplier source;
    private Object value;

    private CachingProvider(ValueSupplier source) {
        this.source = source;
    }

    public static CachingProvider wrap(ValueSupplier source) {
        // A supplier that already caches is returned as it is, so wrapping twice doesn't add a
        // layer.
        return source instanceof CachingProvider ? (CachingProvider) source : new CachingProvider(source);
    }

    @Override
    public synchronized Object get() {
        // source doubles as the not-yet-fetched flag. If get throws, source stays set and the next
        // call tries again. A null result is cached like any other.
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
