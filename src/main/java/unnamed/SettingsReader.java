/*
 * Turns task configs into WorkManager requests. scheduleOneTime, read and enqueue all funnel into
 * schedule, which builds input data, a network constraint, optional backoff and initial delay,
 * then enqueues unique work; schedulePeriodic builds its own request. The unique name links
 * scheduling to cancel.
 */
package unnamed;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * The SDK's task scheduler over WorkManager. A one-time task is enqueued as unique work under its
 * task name; the worker reads the name and its attempt cap from the input data.
 */
public final class SettingsReader {
    public final Context context;

    public SettingsReader(Context context) {
        this.context = context;
    }

    /**
     * The trailing arguments are the optional ones as compiled callers pass them: extra input
     * data, an initial delay, an unused slot and the mask of those left out.
     */
    public static void schedule(SettingsReader scheduler, OneTimeTaskConfig config, Data data, TimeSpan delay, Object unused, int mask) {
        // Caller data goes in first and the reserved keys after, so a caller entry named
        // %task_name or %max_attempts_count is overwritten by the config's values.
        Data.Builder input = new Data.Builder();
        if (data != null) {
            input.putAll(data);
        }
        input.putString("%task_name", config.getTaskName());
        input.putInt("%max_attempts_count", config.getMaxAttemptsCount());
        @SuppressWarnings("unchecked")
        Class<? extends ListenableWorker> worker = (Class<? extends ListenableWorker>) config.getWorkerClass().javaClass;
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(worker)
                .setInputData(input.build())
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(config.getNetworkType()).build());
        // Backoff is set only when the config has a delay, with EXPONENTIAL when it has no policy;
        // with no delay, WorkManager's default backoff stays even if a policy is given.
        TimeSpan backoffDelay = config.getBackoffDelay();
        if (backoffDelay != null) {
            BackoffPolicy policy = config.getBackoffPolicy();
            request.setBackoffCriteria(policy == null ? BackoffPolicy.EXPONENTIAL : policy, backoffDelay.toMillis(), TimeUnit.MILLISECONDS);
        }
        if (delay != null) {
            request.setInitialDelay(delay.toMillis(), TimeUnit.MILLISECONDS);
        }
        // A null policy means KEEP: if unique work under this task name is already enqueued, the
        // new request is dropped rather than replacing it.
        ExistingWorkPolicy policy = config.getExistingWorkPolicy();
        WorkManager.getInstance(scheduler.context)
                .beginUniqueWork(config.getTaskName(), policy == null ? ExistingWorkPolicy.KEEP : policy, request.build())
                .enqueue();
    }

    public static void scheduleOneTime(SettingsReader scheduler, OneTimeTaskConfig config, Data data, TimeSpan delay, Object unused, int mask) {
        schedule(scheduler, config, data, delay, unused, mask);
    }

    public static void read(SettingsReader scheduler, OneTimeTaskConfig config, Data data, TimeSpan delay, Object unused, int mask) {
        schedule(scheduler, config, data, delay, unused, mask);
    }

    /**
     * Cancels by unique name, so it reaches both one-time work from schedule and periodic work
     * from schedulePeriodic enqueued under that name.
     */
    public void cancel(String taskName) {
        WorkManager.getInstance(context).cancelUniqueWork(taskName);
    }

    /**
     * Schedules config's task as unique work under name rather than the config's own task name,
     * with data's values (strings, booleans, numbers) as input.
     */
    public static void enqueue(SettingsReader scheduler, OneTimeTaskConfig config, String name, java.util.Map<String, ?> data, TimeSpan delay, int mask) {
        // Wraps config so every setting but the task name comes from it, letting one config be
        // enqueued under many names, each as its own unique work.
        OneTimeTaskConfig named = new OneTimeTaskConfig() {
            public String getTaskName() { return name; }
            public ClassRef getWorkerClass() { return config.getWorkerClass(); }
            public androidx.work.NetworkType getNetworkType() { return config.getNetworkType(); }
            public ExistingWorkPolicy getExistingWorkPolicy() { return config.getExistingWorkPolicy(); }
            public TimeSpan getBackoffDelay() { return config.getBackoffDelay(); }
            public BackoffPolicy getBackoffPolicy() { return config.getBackoffPolicy(); }
            public int getMaxAttemptsCount() { return config.getMaxAttemptsCount(); }
        };
        // The map is copied into a HashMap for putAll; unused goes on as null and mask is
        // forwarded.
        schedule(scheduler, named, new Data.Builder().putAll(new java.util.HashMap<String, Object>(data)).build(), delay, null, mask);
    }

    /**
     * Schedules task's work every interval as unique periodic work under its name; work already
     * scheduled under that name is kept.
     */
    public static void schedulePeriodic(SettingsReader scheduler, IntervalTask task) {
        @SuppressWarnings("unchecked")
        Class<? extends ListenableWorker> worker = (Class<? extends ListenableWorker>) task.getWorkerClass().javaClass;
        // Periodic work gets no backoff or initial delay, its attempt cap is fixed at -1, and
        // WorkManager raises intervals under its 15-minute minimum to that minimum.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(worker, task.interval.toMillis(), TimeUnit.MILLISECONDS)
                .setInputData(new Data.Builder().putString("%task_name", task.getTaskName()).putInt("%max_attempts_count", -1).build())
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(task.getNetworkType()).build())
                .build();
        // Under KEEP, rescheduling the same name with a new interval has no effect until the old
        // work is removed through cancel.
        WorkManager.getInstance(scheduler.context).enqueueUniquePeriodicWork(task.getTaskName(), ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
