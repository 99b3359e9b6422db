/*
 * Keeps the three readings of one sync as final longs, so a snapshot cannot change after it is
 * made.
 */
package unnamed;

/** One NTP sync: the synced wall time, the elapsed-realtime it was taken at, and the offset found. */
public final class ClockSnapshot {
    public final long currentTime;
    public final long elapsedTime;
    public final long offset;

    public ClockSnapshot(long currentTime, long elapsedTime, long offset) {
        this.currentTime = currentTime;
        this.elapsedTime = elapsedTime;
        this.offset = offset;
    }
}
