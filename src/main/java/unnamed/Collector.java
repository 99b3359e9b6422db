package unnamed;

/** Receives the metadata a SetProvider applies. */
public interface Collector {
}
