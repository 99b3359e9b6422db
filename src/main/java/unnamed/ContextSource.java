/*
 * Reads the component's context field on each get rather than capturing it at construction.
 */
package unnamed;

/** Supplies the core component's application context. */
public final class ContextSource implements ValueSupplier {
    public final ServiceComponent component;

    public ContextSource(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.context;
    }
}
