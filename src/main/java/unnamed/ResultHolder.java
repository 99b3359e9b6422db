/*
 * An immutable box: its value is fixed at construction and read directly through the field.
 */
package unnamed;

/** Carries a billing callback (value) to the main-thread reply of the bound service's task. */
public final class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
