/*
 * Wires the user id side of the SDK. It hands config, scheduler and id holder to UserIdManager,
 * builds its own UserIdStore over the same holder, and exposes the holder's change feed twice, as
 * listeners and as updated.
 */
package unnamed;

/**
 * The user id the SDK server gave this install, kept in the id holder, and what schedules its
 * fetch. Every provider over the same holder shares its change listeners. As a UserIdManager it is
 * what the config's updates reschedule the periodic fetch by (DispatchLambda2 23).
 */
public class UserIdProvider extends UserIdManager {
    public final Clock dispatcher;
    public final IdHolder idHolder;
    public final UserIdStore userIdStore;
    public final SettingsReader scheduler;
    public final MoshiBackedRequest config;
    /** Told each time a new id is stored. */
    public final ChangeFeed listeners;
    public final ChangeFeed updated;
    /**
     * owner and events both refer back to the provider itself.
     */
    public final UserIdProvider owner = this;
    public final UserIdProvider events = this;

    public UserIdProvider(Clock dispatcher, IdHolder idHolder, SettingsReader scheduler, MoshiBackedRequest config) {
        super(config, scheduler, idHolder);
        this.dispatcher = dispatcher;
        this.idHolder = idHolder;
        this.userIdStore = new UserIdStore(idHolder);
        this.scheduler = scheduler;
        this.config = config;
        // listeners and updated are one object, so a listener added through either field is seen
        // through the other.
        this.listeners = idHolder.changes;
        this.updated = idHolder.changes;
    }
}
