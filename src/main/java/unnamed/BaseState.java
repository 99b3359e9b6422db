/*
 * Holds a final data reference. copyState clones the object field by field, so the copy shares the
 * same StateData.
 */
package unnamed;

/** A state over its data; copyState() gives a shallow copy of the same class. */
public abstract class BaseState implements Cloneable {
    public final StateData data;

    public BaseState(StateData data) {
        this.data = data;
    }

    public final Object copyState() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
