package unnamed;

/** Coordinates access to one store file. */
public interface StoreCoordinator {
}
