/*
 * Bundles the clock and logger that a shared trusted-time result uses; both are fixed at
 * construction.
 */
package unnamed;

/** What a shared trusted-time result reads the clock with and logs to. */
public final class TimeSignalCallback {
    public final TimeSignal clock;
    public final TimeSignalLogger logger;

    public TimeSignalCallback(TimeSignal clock, TimeSignalLogger logger, int kind) {
        this.clock = clock;
        this.logger = logger;
    }
}
