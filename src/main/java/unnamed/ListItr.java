/*
 * Read-only ListIterator over an IndexedCollection: the cursor sits between elements, next reads
 * at the cursor and advances, previous steps back and reads, and add and set throw
 * UnsupportedOperationException. The size is taken once at construction, so later changes to the
 * collection do not move the bounds.
 */
package unnamed;

import java.util.ListIterator;

public final class ListItr extends ListIteratorBase implements ListIterator {

    public final int size;
    public int cursor;
    
    public final IndexedCollection list;

    public ListItr(IndexedCollection list, int index) {
        super(1);
        int size = list.size();

        // The start index may equal size: with size 3 and index 3, hasNext is false and previous
        // returns element 2.
        if (index < 0 || index > size) {
            Asserts.failWith(TaskUtil.outOfBoundsMessage(index, size, "index"));
            // throw null ends construction with a NullPointerException even if the failure helper
            // returns.
            throw null;
        }

        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    /**
     * Returns the element at the specified [index] in the collection this iterator is based on.
     */
    public final Object elementAt(int index) {
        return list.get(index);
    }

    /** Not supported. */
    @Override
    public final void add(Object exemption) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Post-increment reads at the cursor, then moves past it.
            return elementAt(cursor++);
        }
        // Past the end the failure helper runs; null comes back only if it returns.
        Fallback.fail();
        return null;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Pre-decrement moves first, so previous right after next returns the same element.
            return elementAt(--cursor);
        }
        Fallback.fail();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At the start of the list this gives -1.
        return cursor-1;
    }

    /** Not supported. */
    @Override
    public final void set(Object exemption) {
        throw new UnsupportedOperationException();
    }
}
