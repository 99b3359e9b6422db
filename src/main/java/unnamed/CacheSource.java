package unnamed;

/** The cache a fragment config writes its fragments into. */
public interface CacheSource {
}
