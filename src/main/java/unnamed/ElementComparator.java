/*
 * Compares with compareTo, on either the elements or the entries' keys, as chosen once by byKey.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Orders elements naturally, or map entries by their keys. */
public final class ElementComparator implements Comparator {
    public final boolean byKey;

    public ElementComparator(boolean byKey) {
        this.byKey = byKey;
    }

    @Override
    public int compare(Object a, Object b) {
        // Elements or keys that are not Comparable throw a ClassCastException, and a null first
        // key throws a NullPointerException.
        return byKey
                ? ((Comparable) ((Map.Entry) a).getKey()).compareTo(((Map.Entry) b).getKey())
                : ((Comparable) a).compareTo(b);
    }
}
