/*
 * Base of one format parameter: keeps its options, stored as Object in b, and the argument index,
 * while subclasses write the value in I.
 */
package unnamed;

/** A format parameter: its options (b) and the index of the argument it formats. */
public abstract class FormatParameter {
    public final Object b;
    public final int index;

    public FormatParameter(FormatOptions options, int index) {
        this.b = options;
        this.index = index;
    }

    /** Appends value, formatted, to target. */
    public abstract void I(lc0 target, Object value);
}
