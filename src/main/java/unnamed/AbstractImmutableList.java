/*
 * Declares what an array-backed read-only list must supply: its array, offset, element count, a
 * partial flag and a bulk copy. It extends AbstractList without adding add, set or remove, so
 * those throw UnsupportedOperationException unless a subclass overrides them.
 */
package unnamed;

import java.util.AbstractList;

/** A list that cannot be changed, over a slice of an array. */
public abstract class AbstractImmutableList extends AbstractList {
    public abstract Object[] backingArray();

    public abstract int arrayOffset();

    public abstract int elementCount();

    /** Whether the list shows only part of a larger one. */
    public abstract boolean isPartial();

    /** Copies the elements to the start of the array and returns how many were copied. */
    public abstract int copyInto(Object[] array);
}
