/*
 * Each instance owns one ScheduledExecutorService, made by its source and named with its id.
 * shared uses the default source with id 0, and executor forwards every command to that service.
 * schedule converts the TimeSpan to milliseconds and invokes the function on the scheduler's
 * thread once the delay ends.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/** Runs work off the main thread, now or after a delay; shared is the SDK's one instance. */
public final class Scheduler {
    public static final Scheduler shared = new Scheduler(Schedulers.defaultSource, 0);
    /** The shared scheduler's thread, for callbacks that must leave the caller's thread. */
    public static final Executor executor = command -> shared.service.execute(command);
    public final ScheduledExecutorService service;
    public final int id;

    public Scheduler(SchedulerSource source, int id) {
        this.id = id;
        // The id becomes the suffix of the thread name, so shared's thread name ends in -0.
        this.service = source.create("tapsell-scheduler-" + id);
    }

    public final void schedule(TimeSpan delay, Function0<?> task) {
        service.schedule(() -> {
            // The function's return value is dropped; only the side effect matters.
            task.invoke();
        }, delay.toMillis(), TimeUnit.MILLISECONDS);
    }
}
