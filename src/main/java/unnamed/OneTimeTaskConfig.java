/*
 * Subclasses give the task name, worker class and network need, and override the other getters
 * only to replace WorkManager's defaults.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;

/**
 * How one kind of one-time background task is scheduled. A null policy, delay or back-off means
 * WorkManager's own default; a max attempts count of -1 means no limit.
 */
public abstract class OneTimeTaskConfig implements WorkPolicyProvider {
    public abstract String getTaskName();

    public abstract ClassRef getWorkerClass();

    public abstract NetworkType getNetworkType();

    public ExistingWorkPolicy getExistingWorkPolicy() {
        return null;
    }

    public TimeSpan getBackoffDelay() {
        return null;
    }

    public BackoffPolicy getBackoffPolicy() {
        return null;
    }

    /** How many times a task kind is run before its retries turn into a failure; -1, no limit. */
    public int getPriority() {
        return -1;
    }

    /** The attempt cap as the scheduler hands it to the worker: the kind's number above. */
    public int getMaxAttemptsCount() {
        // Follows getPriority, so overriding getPriority changes this cap too; with neither
        // overridden it is -1.
        return getPriority();
    }
}
