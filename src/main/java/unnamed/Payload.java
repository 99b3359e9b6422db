package unnamed;

/** A provider handed on as a value; DelegatingProvider is one. */
public interface Payload<T> extends ValueSupplier<T> {
}
