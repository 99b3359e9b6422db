package unnamed;

/** A value that only marks a state. */
public interface Marker {
}
