/*
 * A typed ValueSupplier with no members of its own.
 */
package unnamed;

public interface InstanceProvider<T> extends ValueSupplier<T> {
}
