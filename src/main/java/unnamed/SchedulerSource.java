/*
 * Has one method, so a lambda can implement it; the name passed is the thread name the scheduler
 * picks.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Where a Scheduler's thread comes from. */
public interface SchedulerSource {
    ScheduledExecutorService create(String name);
}
