package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry set of a SmallSortedMap: the array entries in order, then the overflow ones. Removing
 * through it (or its iterator) removes the entry from the map.
 */
public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap map;

    public EntrySetView(SmallSortedMap map, int kind) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int pos = -1;
            boolean nextCalledBeforeRemove;
            Iterator overflow;

            @Override
            public boolean hasNext() {
                return pos + 1 < map.entryCount || (!map.overflowEntries.isEmpty() && overflow().hasNext());
            }

            @Override
            public Object next() {
                nextCalledBeforeRemove = true;
                if (++pos < map.entryCount) {
                    return map.getEntryAt(pos);
                }
                return overflow().next();
            }

            @Override
            public void remove() {
                if (!nextCalledBeforeRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }
                nextCalledBeforeRemove = false;
                map.checkMutable();
                // The entries after an array entry shift into its slot, so pos steps back to read it.
                if (pos < map.entryCount) {
                    map.removeEntryAt(pos--);
                } else {
                    overflow().remove();
                }
            }

            // Made on first use: removing an array entry may move the first overflow entry into
            // the array before the array has been walked.
            Iterator overflow() {
                if (overflow == null) {
                    overflow = map.overflowEntries.entrySet().iterator();
                }
                return overflow;
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object existing = map.get(entry.getKey());
        Object value = entry.getValue();
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public boolean remove(Object o) {
        if (contains(o)) {
            map.remove(((Map.Entry) o).getKey());
            return true;
        }
        return false;
    }
}
