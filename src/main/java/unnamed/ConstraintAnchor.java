/*
 * Links one side of owner to target with margin; target stays null and margin 0 until set, and
 * getMargin returns the margin whether or not there is a target.
 */
package unnamed;

/** One side of a widget, connected to another widget's side with a margin. */
public final class ConstraintAnchor {
    public final ConstraintWidget owner;
    public final Type type;
    public ConstraintAnchor target;
    public int margin;

    public ConstraintAnchor(ConstraintWidget owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    public int getMargin() {
        return margin;
    }
}
