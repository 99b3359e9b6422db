// Stands in for the measurement service's pause scheduler (measurement is not served).
package unnamed;

public final class PauseScheduler {
    public final Object service;
    public Object pendingTask;

    public PauseScheduler(LifecycleService service) {
        this.service = service;
    }
}
