/*
 * A ValueSupplier whose get returns the same object every time.
 */
package unnamed;

/** Holds one built instance of the dependency graph. */
public class InstanceHolder implements ValueSupplier {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
