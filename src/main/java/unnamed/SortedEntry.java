/*
 * Map entry with a fixed key whose value writes pass the owning map's mutability check; equality
 * and hashing follow Map.Entry, so it matches entries of any map.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** An array entry of a SmallSortedMap; setting its value checks that the map is mutable. */
public final class SortedEntry implements Map.Entry {
    public final SmallSortedMap map;
    public final Comparable key;
    public Object value;

    public SortedEntry(SmallSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        // The check runs before the write, so if it throws, the old value stays.
        map.checkMutable();
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Map.Entry && Objects.equals(key, ((Map.Entry) o).getKey())
                && Objects.equals(value, ((Map.Entry) o).getValue());
    }

    @Override
    public int hashCode() {
        // Map.Entry's hash: key and value hashes XORed, null as 0, so key "a" with a null value
        // hashes as "a" alone.
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }
}
