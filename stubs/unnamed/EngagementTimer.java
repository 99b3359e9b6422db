// Stands in for the measurement service's engagement timer (measurement is not served).
package unnamed;

public final class EngagementTimer {
    public final Object service;
    public final Object timeoutTask = new DelayedTask();
    public long startTime;
    public long lastUpdate;

    public EngagementTimer(LifecycleService service) {
        this.service = service;
    }
}
