/*
 * Declares the single get method that the graph calls to obtain a value.
 */
package unnamed;

/** Supplies one value of the SDK's dependency graph. */
public interface ValueSupplier<T> {
    T get();
}
