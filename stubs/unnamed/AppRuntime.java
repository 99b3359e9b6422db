// Stands in for the measurement service's app runtime (measurement is not served).
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class AppRuntime {
    public final DiagnosticLog diagnostics = new DiagnosticLog();
    public final RuntimeConfig config = new RuntimeConfig();
    public final AppStore store = new AppStore();
    public final Clock clock = DefaultClock.getInstance();
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public static void verifyLog(DiagnosticLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void verifyStore(AppStore store) {
        if (store == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
