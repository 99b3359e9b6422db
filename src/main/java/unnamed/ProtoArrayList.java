/*
 * One shared list that is always empty: size is 0, any get throws (e.g. get(0) gives "Index: 0,
 * size: 0"), and AbstractList rejects adds.
 */
package unnamed;

import java.util.AbstractList;

/** The empty repeated field every new message starts with. */
public final class ProtoArrayList extends AbstractList implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
