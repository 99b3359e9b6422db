/*
 * Holds a click's zone id and ad id as final strings, fixed once the object is built.
 */
package unnamed;

/** A click on a legacy native ad: its zone and the SDK's ad id. */
public final class Click {
    public final String zoneId;
    public final String adId;

    public Click(String zoneId, String adId) {
        this.zoneId = zoneId;
        this.adId = adId;
    }
}
