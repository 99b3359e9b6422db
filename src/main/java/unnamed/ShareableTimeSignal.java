/*
 * Bare shared state: a dedicated monitor object, a cachedTask starting null, and a useCount
 * starting at zero.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/** A trusted-time signal shared by its users: the cached task and how many use it, under the lock. */
public final class ShareableTimeSignal {
    public final Object lock = new Object();
    public Task cachedTask;
    public int useCount;
}
