/*
 * A Set view over the keys of a KeyedArrayMap that holds no copy: lookups, removals, retainAll and
 * clear go straight to the backing map, so changes show up in both directions, while add and
 * addAll throw UnsupportedOperationException. The size comes from the map's count field, and
 * toArray and hashCode walk keys by the map's index order.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView implements Set {

    public final KeyedArrayMap map;

    public KeySetView(KeyedArrayMap map) {
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public boolean equals(Object other) {
        KeyedArrayMap map = this.map;
        // Equal when other is this same object, or a Set of the same size whose elements are all
        // keys here; a NullPointerException or ClassCastException raised by that check counts as
        // not equal.
        if (this != other) {
            if (other instanceof Set) {
                Set set = (Set) other;
                try {
                    return map.count == set.size() && map.containsAllKeys(set);
                } catch (NullPointerException unused) {
                    return false;
                } catch (ClassCastException unused2) {
                    return false;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BaseArrayMap map = this.map;
        int result = 0;
        // Sum of the key hash codes with null counted as 0, as the Set contract requires, so it
        // matches any other Set with the same keys; example: keys "a" (hash 97) and null give 97.
        for (int i = map.count - 1; i >= 0; i--) {
            Object key = map.keyAt(i);
            result += key == null ? 0 : key.hashCode();
        }

        return result;
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new KeyedArrayMapIterator(this.map, 0);
    }

    @Override
    public boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override
    public int size() {
        return this.map.count;
    }

    @Override
    public Object[] toArray() {
        BaseArrayMap map = this.map;

        int size = map.count;
        Object[] copy = new Object[size];

        for (int i = 0; i < size; i++) {
            copy[i] = map.keyAt(i);
        }

        return copy;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public boolean remove(Object element) {
        BaseArrayMap map = this.map;
        // Returns false without touching the map when the key is absent, that is when indexOfKey
        // is negative.
        int index = map.indexOfKey(element);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object[] toArray(Object[] targetArray) {
        BaseArrayMap map = this.map;
        int size = map.count;

        // An array that is too short is replaced by a new one of the same component type; a longer
        // one gets null right after the last key. Example: 2 keys into a length-4 array fill slots
        // 0 and 1 and set slot 2 to null.
        Object[] resultArray = targetArray.length < size
                ? (Object[]) Array.newInstance(targetArray.getClass().getComponentType(), size)
                : targetArray;

        for (int i = 0; i < size; i++) {
            Object key = map.keyAt(i);
            resultArray[i] = key;
        }

        if (resultArray.length > size) {
            resultArray[size] = null;
        }

        return resultArray;
    }
}
