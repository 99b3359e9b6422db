// Stands in for the measurement SDK's on-event listener (measurement is not served).
package unnamed;

import android.os.Bundle;

public interface EventListenerTarget extends RemoteTarget {
    void logEvent(String eventName, String screenName, Bundle params, long callId);
}
