/*
 * Returns an iterable's exact size when it is a Collection, or the fixed guess 10 otherwise,
 * without iterating it.
 */
package unnamed;

import java.util.Collection;

public final class CollectionHelper {
    /** The size of a collection, else 10 for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
