/*
 * Wraps StateData in BaseState and exposes it through StateView; clone() returns copyState()
 * instead of Object.clone.
 */
package unnamed;

public final class CloneableState extends BaseState implements StateView {
    public CloneableState(StateData data) {
        super(data);
    }

    @Override
    public final Object clone() {
        return copyState();
    }

    @Override
    public final StateData getData() {
        return data;
    }
}
