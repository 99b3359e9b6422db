/*
 * Adds collection-wide key checks and removals to BaseArrayMap, using its containsKey, indexOfKey,
 * keyAt, removeAt and count.
 */
package unnamed;

import java.util.Collection;

/** An array map with the bulk key operations its key set needs. */
public class KeyedArrayMap extends BaseArrayMap {
    public boolean containsAllKeys(Collection collection) {
        // Stops at the first missing key. An empty collection returns true.
        for (Object key : collection) {
            if (!containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    public boolean removeAllKeys(Collection collection) {
        // Compares the count before and after, so true means at least one key was removed. A key
        // listed twice is removed only once, because the second lookup misses.
        int before = count;
        for (Object key : collection) {
            int index = indexOfKey(key);
            if (index >= 0) {
                removeAt(index);
            }
        }
        return before != count;
    }

    public boolean retainAllKeys(Collection collection) {
        int before = count;
        // Walks from the end so that removeAt doesn't shift entries not yet checked. For example,
        // retaining {b} from keys a, b, c removes c and then a.
        for (int i = count - 1; i >= 0; i--) {
            if (!collection.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        return before != count;
    }
}
