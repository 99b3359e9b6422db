// Stands in for the measurement service's delayed task (measurement is not served).
package unnamed;

public final class DelayedTask {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
