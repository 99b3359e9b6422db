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

    /** The task kind's rank among the SDK's tasks; WorkManager itself takes no priority for one-time work. */
    public int getPriority() {
        return 0;
    }

    public int getMaxAttemptsCount() {
        return -1;
    }
}
