// Stands in for the measurement service's session recorder (measurement is not served): keeps the last times.
package unnamed;

public final class SessionRecorder {
    public final Object service;
    public long recordedMillis = -1;
    public long recordedElapsed = -1;

    public SessionRecorder(LifecycleService service) {
        this.service = service;
    }

    public void record(long currentTimeMillis, long elapsedRealtime) {
        recordedMillis = currentTimeMillis;
        recordedElapsed = elapsedRealtime;
    }
}
