/*
 * Gives read-only iterators a shared kind field and a remove that always throws
 * UnsupportedOperationException.
 */
package unnamed;

/** Base of the read-only list iterators; kind names the iterator. */
public abstract class ListIteratorBase {
    public final int kind;

    public ListIteratorBase(int kind) {
        this.kind = kind;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
