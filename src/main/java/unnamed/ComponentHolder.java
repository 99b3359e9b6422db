/*
 * Keeps a component and its factory together as plain Objects, so whatever receives them must cast
 * each.
 */
package unnamed;

/** A component, and the factory it came from, handed to a provider. */
public final class ComponentHolder {
    public final Object component;
    public final Object factory;

    public ComponentHolder(Object component, Object factory) {
        this.component = component;
        this.factory = factory;
    }
}
