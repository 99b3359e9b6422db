/*
 * Prints analytics messages to the Android log under tag FA, at the one priority given at
 * construction.
 */
package unnamed;

import android.util.Log;

/** One log level of the analytics runtime: a message with up to three arguments. */
public final class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(Object argument, String message) {
        Log.println(priority, "FA", message + ": " + argument);
    }

    /**
     * Arguments print after the message even when one comes before it in the signature: log(5,
     * "Count", 7) gives "Count: 5, 7".
     */
    public void log(Object first, String message, Object second) {
        Log.println(priority, "FA", message + ": " + first + ", " + second);
    }

    public void log(Object first, String message, Object second, Object third) {
        Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
    }
}
