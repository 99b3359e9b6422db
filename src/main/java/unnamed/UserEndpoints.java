/*
 * Holds the five dependencies that the user requests are built from, each fixed at construction
 * and exposed as a public final field.
 */
package unnamed;

/** The user requests: settings, clock, API, Moshi and config. */
public final class UserEndpoints {
    public final SettingsStore settings;
    public final AppClock clock;
    public final ApiClient api;
    public final ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader moshi;
    public final ConfigStore config;

    public UserEndpoints(SettingsStore settings, AppClock clock, ApiClient api, ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader moshi, ConfigStore config) {
        this.settings = settings;
        this.clock = clock;
        this.api = api;
        this.moshi = moshi;
        this.config = config;
    }
}
