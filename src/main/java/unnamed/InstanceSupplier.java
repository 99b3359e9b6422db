package unnamed;

/** Builds an object of the dependency graph on each get. */
public interface InstanceSupplier extends ValueSupplier {
}
