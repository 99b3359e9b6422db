// Stands in for the measurement service's feature flags (measurement is not served).
package unnamed;

public enum ConfigFlags {
    RESUME_RESET,
    ELAPSED_REALTIME
}
