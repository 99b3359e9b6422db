/*
 * Iterates a BaseArrayMap's keys from index 0, reading the map's live count on each hasNext.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an array map's keys by index. */
public final class KeyedArrayMapIterator implements Iterator {
    public final BaseArrayMap map;
    public int index;

    public KeyedArrayMapIterator(BaseArrayMap map, int kind) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return index < map.count;
    }

    @Override
    public Object next() {
        // Past the end it throws NoSuchElementException, as Iterator requires. Otherwise it
        // returns the key at index and then moves index on.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return map.keyAt(index++);
    }
}
