/*
 * Holds, as final fields set once, the five collaborators the referral calls share, so they travel
 * as one object.
 */
package unnamed;

/** The referral requests: settings, clock, API, client factory and crypto. */
public final class ReferralEndpoints {
    public final SettingsStore settings;
    public final AppClock clock;
    public final ApiClient api;
    public final ClientFactory clientFactory;
    public final CryptoHelper crypto;

    public ReferralEndpoints(SettingsStore settings, AppClock clock, ApiClient api, ClientFactory clientFactory, CryptoHelper crypto) {
        this.settings = settings;
        this.clock = clock;
        this.api = api;
        this.clientFactory = clientFactory;
        this.crypto = crypto;
    }
}
