/*
 * The zone and ad id go into the Click that a tap on the shown ad runs.
 */
package unnamed;

/** A native ad the legacy SDK loaded: its zone and the SDK's ad id. */
public final class NativeBannerRef {
    public final String zoneId;
    public final String adId;

    public NativeBannerRef(String zoneId, String adId) {
        this.zoneId = zoneId;
        this.adId = adId;
    }
}
