/*
 * Two fixed-priority channels writing to Logcat under the tag FA; each message is followed by its
 * values after a colon.
 */
package unnamed;

import android.util.Log;

/** The measurement status log: debug and warning channels. */
public final class StatusLogger {
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel warnLog = new Channel(Log.WARN);

    public static final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        /**
         * Example: logValue(5, "count") writes "count: 5"; a null value prints as "null".
         */
        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logValues(Object first, String message, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
