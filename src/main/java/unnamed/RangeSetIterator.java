/*
 * Iterates the owner's elements from view.start() up to, but not including, view.end().
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the elements of one range. */
public final class RangeSetIterator implements Iterator {
    public final RangeSetView view;
    public int index;

    public RangeSetIterator(RangeSetView view, int kind) {
        this.view = view;
        this.index = view.start();
    }

    @Override
    public boolean hasNext() {
        // end() is read anew on each call; e.g. start 3 and end 5 yield elements 3 and 4, then
        // stop.
        return index < view.end();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return view.owner.elements[index++];
    }
}
