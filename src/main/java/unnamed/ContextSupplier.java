/*
 * Reads the component's context at each get, so a later change to that field is seen.
 */
package unnamed;

/** Supplies the core component's application context. */
public final class ContextSupplier implements ValueSupplier {
    public final ServiceComponent component;

    public ContextSupplier(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.context;
    }
}
