// Stands in for the measurement service's diagnostic log (measurement is not served): keeps its messages.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DiagnosticLog {
    public final Channel verbose = new Channel();

    public static final class Channel {
        public final List<String> messages = new ArrayList<>();

        public void logValue(Object value, String message) {
            messages.add(message + ": " + value);
        }
    }
}
