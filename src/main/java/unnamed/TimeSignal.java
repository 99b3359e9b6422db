/*
 * Reads SystemClock.elapsedRealtime, the time since boot including deep sleep, which wall-clock
 * changes do not move.
 */
package unnamed;

import android.os.SystemClock;

/** The device clock a trusted-time reading is measured against. */
public final class TimeSignal {
    public static final TimeSignal INSTANCE = new TimeSignal();

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
