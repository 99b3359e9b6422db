/*
 * Immutable pair of a ListenerOwner and an integer index, both set once at construction.
 */
package unnamed;

public final class ListenerHolder2 {
    public final ListenerOwner owner;
    public final int index;

    public ListenerHolder2(ListenerOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    private final void release() {
    }
}
