package unnamed;

/** The generic provider as the mediator and adapters name it. */
public interface ValueProvider<T> extends ValueSupplier<T> {
}
