/*
 * Process-wide statics: volatile makes each write visible to other threads, and contextLock is one
 * shared monitor for callers to synchronize on.
 */
package unnamed;

/** Process-wide state: the app id ads are requested for, and the flag-context factory with its lock. */
public final class GlobalState {
    public static volatile String applicationId;
    public static volatile ContextFactory contextFactory;
    public static final Object contextLock = new Object();
}
