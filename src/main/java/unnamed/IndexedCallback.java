/*
 * Pairs a pending request object with a callback index; both are fixed at construction.
 */
package unnamed;

/** One of the two callbacks (index 0 success, 1 failure) of a pending feature request, owner. */
public final class IndexedCallback {
    public final Object owner;
    public final int index;

    public IndexedCallback(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
