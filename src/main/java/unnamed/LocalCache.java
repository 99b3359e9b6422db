package unnamed;

/** A cache local to a service. */
public final class LocalCache {
}
