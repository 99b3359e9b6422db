/*
 * Carries the WorkManager policy applied when periodic work with the same name is already
 * enqueued.
 */
package unnamed;

import androidx.work.ExistingPeriodicWorkPolicy;

/** How a periodic task treats periodic work already queued under its name (a). */
public class PeriodicTaskConfig {
    public final ExistingPeriodicWorkPolicy a;

    public PeriodicTaskConfig(ExistingPeriodicWorkPolicy policy) {
        this.a = policy;
    }
}
