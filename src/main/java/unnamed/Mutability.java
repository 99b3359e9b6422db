/*
 * Always throws UnsupportedOperationException, as Java collections do for refused writes.
 */
package unnamed;

/** Rejects a write to a map or list made immutable. */
public final class Mutability {
    public static void reject() {
        throw new UnsupportedOperationException();
    }
}
