package unnamed;

/** A value a runner keeps across a suspension. */
public interface py1 {
}
