/*
 * Base of delegate-backed values; duplicate copies the fields through Object.clone, so a copy
 * shares the same delegate object.
 */
package unnamed;

/** A value over a delegate; duplicate() gives a shallow copy of the same class. */
public abstract class ProtoBase implements Cloneable {
    public ProtoDelegate delegate;
    public int value;

    public ProtoBase() {
    }

    public ProtoBase(ProtoDelegate delegate) {
        this.delegate = delegate;
    }

    public final Object duplicate() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable; the checked exception is
            // turned into an error.
            throw new AssertionError(e);
        }
    }
}
