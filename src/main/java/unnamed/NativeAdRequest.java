/*
 * Carries only the zone id into the request task.
 */
package unnamed;

/** A native ad request on a legacy zone. */
public final class NativeAdRequest {
    public final String zoneId;

    public NativeAdRequest(String zoneId) {
        this.zoneId = zoneId;
    }
}
