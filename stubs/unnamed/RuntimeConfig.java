// Stands in for the measurement service's configuration flags (measurement is not served).
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public final class RuntimeConfig {
    public final Set<ConfigFlags> enabled = EnumSet.noneOf(ConfigFlags.class);
    public boolean engagementTracking;

    public boolean isFeatureEnabled(String appId, ConfigFlags flag) {
        return enabled.contains(flag);
    }

    public boolean isEngagementTracking() {
        return engagementTracking;
    }
}
