package unnamed;

/** A runner's state, kept across a suspension. */
public interface RunnerState {
}
