package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Read-only entry set of a SmallSortedMap: the array entries in order, then the overflow ones. */
public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap map;

    public EntrySetView(SmallSortedMap map, int kind) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        List entries = new ArrayList();
        for (int i = 0; i < map.entryCount; i++) {
            entries.add(map.getEntryAt(i));
        }
        entries.addAll(map.getOverflowEntrySetOrEmpty());
        return java.util.Collections.unmodifiableList(entries).iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
