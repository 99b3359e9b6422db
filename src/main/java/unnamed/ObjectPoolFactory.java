/*
 * Glide FactoryPools factory; each create call returns a fresh PooledObject.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

public final class ObjectPoolFactory implements FactoryPools.Factory {
    @Override // com.bumptech.glide.util.pool.FactoryPools.Factory
    public final Object create() {
        return new PooledObject();
    }
}
