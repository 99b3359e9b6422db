// Stands in for the measurement service's delayed pause (measurement is not served): when it runs, the service
// counts as paused.
package unnamed;

public final class PauseTask implements Runnable {
    public final PauseScheduler scheduler;
    public final long pausedAtMillis;
    public final long timestamp;

    public PauseTask(PauseScheduler scheduler, long pausedAtMillis, long timestamp) {
        this.scheduler = scheduler;
        this.pausedAtMillis = pausedAtMillis;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        ((LifecycleService) scheduler.service).paused = true;
    }
}
