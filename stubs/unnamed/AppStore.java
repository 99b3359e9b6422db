// Stands in for the measurement service's preference store (measurement is not served).
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppStore {
    public final AtomicBoolean resetPending = new AtomicBoolean();
}
