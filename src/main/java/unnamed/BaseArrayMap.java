/*
 * Stores entries as two index-aligned ArrayLists, so a key's position in keys is also its value's
 * position in values. Lookups scan linearly with equals, and count follows the size of the lists.
 */
package unnamed;

import java.util.ArrayList;

/** A map in two parallel lists, its entries reached by index in insertion order. */
public class BaseArrayMap {
    public int count;
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();

    /**
     * An existing key keeps its slot and returns the old value; a new key is appended to both
     * lists and returns null.
     */
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        count++;
        return null;
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    /**
     * Both lists drop the same index so they stay aligned. An out-of-range index throws from
     * keys.remove before count changes.
     */
    public Object removeAt(int index) {
        keys.remove(index);
        count--;
        return values.remove(index);
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public void clear() {
        keys.clear();
        values.clear();
        count = 0;
    }
}
