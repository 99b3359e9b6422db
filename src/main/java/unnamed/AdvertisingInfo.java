/*
 * An immutable pair; limitAdTracking is boxed, so callers may pass null.
 */
package unnamed;

/** The advertising id and whether the user limited ad tracking. */
public final class AdvertisingInfo {
    public final String id;
    public final Boolean limitAdTracking;

    public AdvertisingInfo(String id, Boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
