/*
 * A max size of zero or less throws; release refuses an object already pooled.
 */
package unnamed;

import androidx.core.util.Pools;

/** A fixed-size pool of reusable objects: acquire gives null when it is empty. */
public final class ObjectPool extends Pools.SimplePool<Object> {
    public ObjectPool(int maxSize) {
        super(maxSize);
    }
}
