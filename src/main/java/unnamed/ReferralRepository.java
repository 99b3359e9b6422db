/*
 * Keeps the referral data's two sources next to the settings, scope and config they work under,
 * all final and set once at construction.
 */
package unnamed;

/** The referral data: the remote and local sources with the settings, scope and config. */
public final class ReferralRepository {
    public final RemoteSource remote;
    public final LocalSource local;
    public final SettingsStore settings;
    public final ScopeHolder scope;
    public final ConfigStore config;

    public ReferralRepository(RemoteSource remote, LocalSource local, SettingsStore settings, ScopeHolder scope, ConfigStore config) {
        this.remote = remote;
        this.local = local;
        this.settings = settings;
        this.scope = scope;
        this.config = config;
    }
}
