/*
 * Implements ValueSupplier by delegating to a memoized form of the factory; component is only kept
 * as a public field.
 */
package unnamed;

/** Builds its value from the component on the first get, then keeps it. */
public final class ComponentLazyProvider implements ValueSupplier {
    public final Object component;
    private final ValueSupplier value;

    public ComponentLazyProvider(Object component, ValueSupplier factory) {
        this.component = component;
        // The wrapping happens once, here, so every get goes through the same memoized supplier.
        this.value = Memoizer.memoize(factory);
    }

    @Override
    public Object get() {
        return value.get();
    }
}
