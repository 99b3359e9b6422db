// Stands in for the measurement service's log (measurement is not served): each channel keeps what
// it was given.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ServiceLog {
    public final Channel errorChannel = new Channel();
    public final Channel warnChannel = new Channel();

    public static final class Channel {
        public final List<String> messages = new ArrayList<>();

        public void log(String message) {
            messages.add(message);
        }

        public void logWithCause(Throwable cause, String message) {
            messages.add(message + ": " + cause);
        }
    }
}
