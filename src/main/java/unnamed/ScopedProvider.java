/*
 * Adds no members to ValueSupplier, so any instance can be passed where a supplier is expected.
 */
package unnamed;

public interface ScopedProvider<T> extends ValueSupplier<T> {
}
