package unnamed;

/** An object handed out by a pool. */
public final class PooledObject {
}
