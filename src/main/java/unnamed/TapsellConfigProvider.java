/*
 * Gathers what the SDK's config side needs: a settings reader to schedule work through, the config
 * request (held as both config and configStore), a clock, the user id provider, and one change
 * feed that marks every finished fetch. The constructor hands the user id provider and scheduler
 * to UserIdReporter before storing its own fields. The only behavior here is scheduling a one-time
 * config fetch.
 */
package unnamed;

/**
 * The SDK config the server sends and what schedules its fetch. fetchFinished fires after each
 * fetch, good or bad; it is also the config source's listener list. As a UserIdReporter it checks
 * the stored user id against the fetched config's after each fetch (DispatchLambda2 17).
 */
public class TapsellConfigProvider extends UserIdReporter {
    public final SettingsReader scheduler;
    public final MoshiBackedRequest config;
    public final MoshiBackedRequest configStore;
    public final Clock dispatcher;
    public final UserIdProvider userIdRepository;
    public final ChangeFeed fetchFinished = new ChangeFeed();
    /**
     * Refers back to the provider itself, so reaching fetch events through this field gives the
     * same object.
     */
    public final TapsellConfigProvider fetchEvents = this;
    public final ConfigSource configSource = new ConfigSource(fetchFinished);

    public TapsellConfigProvider(SettingsReader scheduler, MoshiBackedRequest config, Clock dispatcher, UserIdProvider userIdRepository) {
        super(userIdRepository, scheduler);
        this.scheduler = scheduler;
        this.config = config;
        this.configStore = config;
        this.dispatcher = dispatcher;
        this.userIdRepository = userIdRepository;
    }

    /** While the config asks for it, each config change schedules one more config fetch. */
    public final void scheduleConfigCaptureTaskIfEnabled() {
        // A config without the key counts as false, so nothing is scheduled until the server turns
        // capture on.
        if (config.getBoolean("configCaptureEnabled", false)) {
            SettingsReader.schedule(scheduler, TapsellTaskType.oneTimeConfigFetchTask, null, null, null, 14);
        }
    }
}
