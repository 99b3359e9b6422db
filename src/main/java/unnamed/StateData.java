package unnamed;

/** The data a state holds. */
public interface StateData {
}
