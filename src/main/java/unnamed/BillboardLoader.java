/*
 * Pairs the repository that fetches and parses billboard ads with the registry that keeps the
 * loaded ones; both are fixed at construction and read by callers directly.
 */
package unnamed;

/** Loads billboard ads from the repository into the registry of loaded ads. */
public final class BillboardLoader {
    public final BillboardRepository repository;
    public final AdRegistry registry;

    public BillboardLoader(BillboardRepository repository, AdRegistry registry) {
        this.repository = repository;
        this.registry = registry;
    }
}
