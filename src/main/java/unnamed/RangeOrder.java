/*
 * Holds the comparator built with false; RangeTable's is built with true.
 */
package unnamed;

/** The order of the values within one range. */
public final class RangeOrder {
    public static final ElementComparator comparator = new ElementComparator(false);
}
