/*
 * Holds a single PrefsEditor reference, which is set at construction and never replaced.
 */
package unnamed;

/** Gives the dependency graph the store that serializes values to JSON. */
public final class JsonAdapterWrapper {
    public final PrefsEditor store;

    public JsonAdapterWrapper(PrefsEditor store) {
        this.store = store;
    }
}
