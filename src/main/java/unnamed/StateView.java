/*
 * Exposes a single getter returning the state's StateData.
 */
package unnamed;

/** A state that exposes its data. */
public interface StateView {
    StateData getData();
}
