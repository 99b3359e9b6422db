package ir.tapsell.mediation.billboard.ad.element;

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier;

import unnamed.AdDataSource;

/**
 * Holds shared configuration for element views.
 * Provides access to the ad data source and the ad state notifier.
 */
public final class ElementConfig {

    /** Ad data source */
    public final AdDataSource config;

    /** Ad state notifier */
    public final AdStateNotifier notifier;

    /**
     * Creates element configuration.
     *
     * @param config   ad data source
     * @param notifier ad state notifier
     */
    public ElementConfig(AdDataSource config, AdStateNotifier notifier) {
        // Both references are stored as given, without null checks or copying.
        this.config = config;
        this.notifier = notifier;
    }
}
