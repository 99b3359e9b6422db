/*
 * Holds the default source, which gives each scheduler its own single-thread executor.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class Schedulers {
    /** One daemon thread per scheduler, under the scheduler's name. */
    public static final SchedulerSource defaultSource = name -> Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, name);
        // Daemon threads do not keep the JVM alive, so pending delayed work never delays process
        // exit.
        thread.setDaemon(true);
        return thread;
    });
}
