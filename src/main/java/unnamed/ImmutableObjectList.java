/*
 * Fixed-size list over a plain object array, where only the first size slots count as elements.
 * The constructor keeps the given array rather than a copy, so it must not be changed afterwards.
 * The view always starts at offset 0 and is never partial.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends AbstractImmutableList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int size;

    public ImmutableObjectList(Object[] objArr, int i) {
        this.elements = objArr;
        this.size = i;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int arrayOffset() {
        return 0;
    }

    @Override
    public final int elementCount() {
        return this.size;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] source = this.elements;
        int i = this.size;
        // The destination needs room for size entries from index 0; otherwise arraycopy throws.
        System.arraycopy(source, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final Object get(int i) {
        // The index must lie in 0..size-1 even if the array is longer, and a null slot fails with
        // NullPointerException.
        com.google.common.base.Preconditions.checkElementIndex(i, this.size);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
