/*
 * Holds the loader provider, fixed once at construction and read directly by callers.
 */
package unnamed;

/** The billboard's providers. */
public final class BillboardModule {
    public final ValueSupplier loaderProvider;

    public BillboardModule(ValueSupplier loaderProvider) {
        this.loaderProvider = loaderProvider;
    }
}
