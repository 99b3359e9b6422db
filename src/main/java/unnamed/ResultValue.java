/*
 * An immutable one-field box, so any outcome, null included, travels as one object.
 */
package unnamed;

/** A run's outcome, boxed. */
public final class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
