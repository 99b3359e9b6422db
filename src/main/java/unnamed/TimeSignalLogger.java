/*
 * Writes trusted-time messages at debug level through android.util.Log, under the tag fixed at
 * construction.
 */
package unnamed;

import android.util.Log;

/** Logs the trusted-time events under its tag. */
public final class TimeSignalLogger {
    public final String tag;

    public TimeSignalLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
