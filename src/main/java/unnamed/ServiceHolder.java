/*
 * Each get delegates to createJsonAdapter on the component; the supplier itself keeps no value.
 */
package unnamed;

/** Supplies a store over the core component's shared preferences. */
public final class ServiceHolder implements ValueSupplier {
    public final ServiceComponent component;

    public ServiceHolder(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.createJsonAdapter();
    }
}
