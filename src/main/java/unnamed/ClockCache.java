/*
 * Wraps one PrefsEditor so the snapshot cache can be handed around as its own type.
 */
package unnamed;

/** The store the last NTP snapshot is cached in. */
public final class ClockCache {
    public final PrefsEditor store;

    public ClockCache(PrefsEditor store) {
        this.store = store;
    }
}
