/*
 * Holds one value, as given, until the list is built.
 */
package unnamed;

/** One element collected for a spread argument list. */
public final class PendingItem {
    public final Object value;

    public PendingItem(Object value) {
        this.value = value;
    }
}
