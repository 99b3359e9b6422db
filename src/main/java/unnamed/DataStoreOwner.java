/*
 * Builds the connection lazily from files and exposes that same Lazy as the inherited resource.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A data store with its connection, made on first use; the connection is the resource it owns. */
public final class DataStoreOwner extends ResourceOwner {
    public final DataStoreFiles files;
    public final Lazy connection;

    public DataStoreOwner(DataStoreFiles files) {
        this.files = files;
        // Kotlin's lazy is synchronized by default, so the initializer runs once even across
        // threads.
        this.connection = LazyKt.lazy(new DataStoreInitializer(this, 1));
        this.resource = this.connection;
    }
}
