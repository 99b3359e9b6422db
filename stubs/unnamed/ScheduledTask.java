// Stands in for the measurement service's queued task (measurement is not served).
package unnamed;

public final class ScheduledTask implements Runnable {
    public final Runnable body;
    public final boolean keepPriority;

    public ScheduledTask(Runnable body, boolean keepPriority) {
        this.body = body;
        this.keepPriority = keepPriority;
    }

    @Override
    public void run() {
        body.run();
    }
}
