/*
 * Pairs a zone id with the legacy SDK's ad id; both are fixed at construction.
 */
package unnamed;

/** A full-screen ad the legacy SDK loaded: its zone and the SDK's ad id. */
public final class FullScreenAdRef {
    public final String zoneId;
    public final String adId;

    public FullScreenAdRef(String zoneId, String adId) {
        this.zoneId = zoneId;
        this.adId = adId;
    }
}
