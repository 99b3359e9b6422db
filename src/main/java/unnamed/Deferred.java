package unnamed;

/** A job that completes with a value. */
public interface Deferred {
}
