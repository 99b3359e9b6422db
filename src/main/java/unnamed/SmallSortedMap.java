/*
 * Implements a sorted map that keeps its smallest keys, at most 16, in a sorted array searched by
 * binary search, and keeps any larger keys in an overflow TreeMap. insertEntry and removeEntryAt
 * preserve the rule that every array key is below every overflow key: a full array pushes its last
 * entry into the overflow, and a removal pulls the overflow's first entry back into the freed
 * slot. Lookups check the array first, then the overflow. Every mutator calls checkMutable, so
 * once isImmutable is set, later changes go to Mutability.reject.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    /**
     * Starts as the shared empty map and is swapped for a TreeMap by getOverflowEntries on the
     * first write. Code that writes must go through that method.
     */
    public Map overflowEntries;
    public volatile EntrySetView entrySetCache;
    /**
     * Number of live slots in entries; slots at or past this index are not part of the map.
     */
    public int entryCount;
    public boolean isImmutable;
    public Object[] entries;
    public Map descendingOverflowEntries;
    public SmallSortedMap() {
        Map map = Collections.EMPTY_MAP;
        this.descendingOverflowEntries = map;
        this.overflowEntries = map;
    }
    /**
     * Bounds are checked against entryCount, not the array length, because the array has 16 slots
     * however many are in use.
     */
    public final SortedEntry getEntryAt(int i) {
        if (i >= this.entryCount) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return (SortedEntry) this.entries[i];
    }
    public final Set getOverflowEntrySetOrEmpty() {
        if (this.overflowEntries.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return this.overflowEntries.entrySet();
    }
    public final Object insertEntry(Comparable comparable, Object obj2) {
        this.checkMutable();
        int binarySearchEntries = this.binarySearchEntries(comparable);
        if (binarySearchEntries >= 0) {
            return ((SortedEntry) this.entries[binarySearchEntries]).setValue(obj2);
        }
        this.checkMutable();
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        // Recovers the insertion point from the negative search result; for example, -3 gives
        // index 2.
        int v = -(binarySearchEntries + 1);
        // Keys that would land at index 16 or beyond sort after every array key, so they go
        // straight to the overflow.
        if (v >= 16) {
            return this.getOverflowEntries().put(comparable, obj2);
        }
        // When the array is full, its largest entry moves to the overflow first, freeing slot 15
        // for the shift below.
        if (this.entryCount == 16) {
            SortedEntry last = (SortedEntry) this.entries[15];
            --this.entryCount;
            this.getOverflowEntries().put(last.key, last.value);
        }
        Object[] array = this.entries;
        int length = array.length;
        // Shifts entries v through 14 one place right; slot 15 is not live at this point.
        System.arraycopy(array, v, array, v + 1, 15 - v);
        this.entries[v] = new SortedEntry(this, comparable, obj2);
        ++this.entryCount;
        return null;
    }
    @Override
    public final void clear() {
        this.checkMutable();
        if (this.entryCount != 0) {
            this.entries = null;
            this.entryCount = 0;
        }
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }
    @Override
    public final boolean containsKey(Object key) {
        Comparable comper = (Comparable) key;
        return this.binarySearchEntries(comper) >= 0 || this.overflowEntries.containsKey(comper);
    }
    public final Object removeEntryAt(int i) {
        this.checkMutable();
        Object[] array = this.entries;
        Object o = ((SortedEntry) array[i]).value;
        // Closes the gap, then refills the last slot with the overflow's smallest key, since a
        // TreeMap iterates in ascending order.
        System.arraycopy(array, i + 1, array, i, this.entryCount - i - 1);
        --this.entryCount;
        if (!this.overflowEntries.isEmpty()) {
            Iterator<Map.Entry> iterator = this.getOverflowEntries().entrySet().iterator();
            Map.Entry result = iterator.next();
            this.entries[this.entryCount] = new SortedEntry(this, (Comparable)result.getKey(), result.getValue());
            ++this.entryCount;
            iterator.remove();
        }
        return o;
    }
    /**
     * Returns the index of a match, or -(insertion point + 1). With keys 2, 5 and 9, searching 10
     * exceeds the last key and returns -4 at once, while searching 7 narrows through 5 and 9 and
     * returns -3.
     */
    public final int binarySearchEntries(Comparable comparable) {
        int size = this.entryCount;
        int high = size - 1;
        int i = 0;
        int compareTo;
        if (high >= 0) {
            compareTo = comparable.compareTo(((SortedEntry) entries[high]).key);

            // If key is larger than last entry, it is missing.
            if (compareTo > 0) {
                return -(size + 1);
            } else if (compareTo == 0) {
                // Found return last index.
                return high;
            }
        }
        while (i <= high) {
            int mid = (i + high) / 2;
            compareTo = comparable.compareTo(((SortedEntry) entries[mid]).key);
            if (compareTo < 0) {
                high = mid - 1;
            } else if (compareTo > 0) {
                i = mid + 1;
            } else {
                return mid;
            }
        }
        return -(i + 1);
    }
    @Override
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySetView(this, 2);
        }
        return (Set) this.entrySetCache;
    }
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof SmallSortedMap)) {
                return super.equals(o);
            } else {
                SmallSortedMap other = (SmallSortedMap) o;
                int me_size = this.size();
                if (me_size != ((SmallSortedMap)o).size()) {
                    return false;
                } else {
                    int entryCount = this.entryCount;
                    // Different array counts mean the keys are split differently, so the
                    // comparison falls back to the entry sets. Otherwise slots are compared
                    // pairwise, and the overflows only when there is one.
                    if (entryCount != other.entryCount)
                        return this.entrySet().equals(other.entrySet());
                    for (int i = 0; i < entryCount; ++i) {
                        if (!this.getEntryAt(i).equals(other.getEntryAt(i)))
                            return false;
                    }
                    return entryCount != me_size ?
                            this.overflowEntries.equals(other.overflowEntries) : true;
                }
            }
        }
        return true;
    }
    public final void checkMutable() {
        if (this.isImmutable)
            Mutability.reject();
    }
    public final SortedMap getOverflowEntries() {
        this.checkMutable();
        // Only the shared empty map is replaced, and an existing empty TreeMap is reused. The
        // descending view is created from the same tree so both stay in step.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.descendingOverflowEntries =  treeMap.descendingMap();
            this.overflowEntries = treeMap;
        }
        return (SortedMap) this.overflowEntries;
    }
    @Override
    public final Object get(Object key) {
        Comparable c = (Comparable) key;
        int binarySearchEntries = this.binarySearchEntries(c);
        if (binarySearchEntries >= 0) {
            return ((SortedEntry) this.entries[binarySearchEntries]).value;
        } else {
            return this.overflowEntries.get(c);
        }
    }
    @Override
    public final int hashCode() {
        int n = 0;
        for (int i = 0; i < this.entryCount; ++i) {
            n += this.entries[i].hashCode();
        }
        return this.overflowEntries.size() > 0 ? this.overflowEntries.hashCode() + n : n;
    }
    @Override
    public final Object put(Object key, Object value) {
        return this.insertEntry((Comparable)key, value);
    }
    @Override
    public final Object remove(Object key) {
        this.checkMutable();
        Comparable c = (Comparable) key;
        int binarySearchEntries = this.binarySearchEntries(c);
        if (binarySearchEntries >= 0) {
            return this.removeEntryAt(binarySearchEntries);
        } else {
            return this.overflowEntries.isEmpty() ? null : this.overflowEntries.remove(c);
        }
    }
    @Override
    public final int size() {
        return this.entryCount + this.overflowEntries.size();
    }
}
