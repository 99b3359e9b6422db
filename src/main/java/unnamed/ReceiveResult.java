/*
 * Wraps a single receive outcome, of any type, in a final field.
 */
package unnamed;

/** A receive's outcome, boxed. */
public final class ReceiveResult {
    public final Object value;

    public ReceiveResult(Object value) {
        this.value = value;
    }
}
