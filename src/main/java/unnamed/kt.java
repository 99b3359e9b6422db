package unnamed;

/** A format parameter: its options (b) and the index of the argument it formats. */
public abstract class kt {
    public final Object b;
    public final int index;

    public kt(vw3 options, int index) {
        this.b = options;
        this.index = index;
    }

    /** Appends value, formatted, to target. */
    public abstract void I(lc0 target, Object value);
}
