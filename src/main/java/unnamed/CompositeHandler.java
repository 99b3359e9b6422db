package unnamed;

/** Marks the multi-purpose holder as usable where a composite handler is expected. */
public interface CompositeHandler {
}
