/*
 * Hands out a new Clock on every get through one shared INSTANCE, so each result has its own queue
 * and worker thread.
 */
package unnamed;

/** Builds the core's task dispatcher. */
public final class ClockFactory implements ValueSupplier<Clock> {
    public static final ClockFactory INSTANCE = new ClockFactory();

    @Override
    public Clock get() {
        return new Clock();
    }
}
