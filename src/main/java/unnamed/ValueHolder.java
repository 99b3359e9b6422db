/*
 * Wraps an outside value as a graph instance: the factory passes it to the superclass and also
 * keeps it in value for direct reads.
 */
package unnamed;

/** A value given to the dependency graph from outside, such as the application context. */
public final class ValueHolder extends InstanceHolder {
    public final Object value;

    private ValueHolder(Object value) {
        super(value);
        this.value = value;
    }

    public static ValueHolder of(Object value) {
        return new ValueHolder(value);
    }
}
