/*
 * Holds one trusted-time reading as an immutable pair: the trusted wall time and the device's
 * elapsed realtime at the moment it was read.
 */
package unnamed;

/** A trusted-time reading: the time and the elapsed-realtime it was taken at, in milliseconds. */
public final class TimeSignalResult {
    public final long currentTimeMillis;
    public final long elapsedRealtimeMillis;

    public TimeSignalResult(long currentTimeMillis, long elapsedRealtimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }
}
