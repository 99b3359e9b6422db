package unnamed;

/** Provides a value built from a component. */
public interface ComponentProvider extends ValueSupplier<Object> {
}
