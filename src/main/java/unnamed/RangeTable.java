/*
 * Shares one flat array among all its ranges, located through offsets, with a comparator built
 * with true.
 */
package unnamed;

/**
 * One array cut into ranges: first the entries, sorted by key, then each entry's values, sorted;
 * offsets[i] is where range i starts.
 */
public final class RangeTable {
    public static final ElementComparator comparator = new ElementComparator(true);
    public final Object[] elements;
    public final int[] offsets;

    public RangeTable(Object[] elements, int[] offsets) {
        this.elements = elements;
        this.offsets = offsets;
    }
}
