/*
 * get asks the source on every call and caches nothing, and kind is stored but get never reads it.
 */
package unnamed;

/** Hands out what its source provides. */
public final class DelegatingProvider implements Payload {
    public final ValueSupplier source;
    public final int kind;

    public DelegatingProvider(ValueSupplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
