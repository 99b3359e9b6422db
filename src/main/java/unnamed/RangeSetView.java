/*
 * Presents one slice of a RangeTable's elements array as a Set, with the slice bounds read from
 * the table's offsets array. contains binary-searches only inside that slice, size is end minus
 * start, and iteration goes through RangeSetIterator. Adds are not overridden, so AbstractSet's
 * UnsupportedOperationException applies.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class RangeSetView extends AbstractSet {
    public final RangeTable owner;
    public final int rangeIndex;

    public RangeSetView(RangeTable table, int i) {
        this.owner = table;
        this.rangeIndex = i;
    }

    // Index -1 denotes the leading range, which starts at 0.
    public final int start() {
        int i = this.rangeIndex;
        if (i == -1) {
            return 0;
        }
        return this.owner.offsets[i];
    }

    public final int end() {
        // For example, with offsets {3, 7}, index 0 covers [3, 7) with size 4, and index -1 covers
        // [0, 3).
        return this.owner.offsets[this.rangeIndex + 1];
    }

    @Override
    public final boolean contains(Object obj) {
        int start = start();
        int end = end();
        ElementComparator comparator = this.rangeIndex == -1 ? RangeTable.comparator : RangeOrder.comparator;
        // The slice must be sorted by the chosen comparator, since the leading range uses a
        // different ordering than the others. A result of 0 or more means the element was found.
        return Arrays.binarySearch(this.owner.elements, start, end, obj, comparator) >= 0;
    }

    @Override
    public final Iterator iterator() {
        return new RangeSetIterator(this, 0);
    }

    @Override
    public final int size() {
        return end() - start();
    }
}
