/*
 * Immutable carrier of a filled ad's identifying strings. The constructor sets every field once,
 * and nothing here rejects null, so any field may be null.
 */
package ir.tapsell.mediation.ad;

/** What the mediator knew of a filled ad when it was shown, as its impression reports carry it. */
public final class AdFillInfo {
    public final String zoneId;
    public final String adId;
    public final String requestId;
    public final String adNetwork;
    public final String networkZoneId;
    public final String waterfallId;
    public final String adType;

    public AdFillInfo(String zoneId, String adId, String requestId, String adNetwork, String networkZoneId, String waterfallId, String adType) {
        this.zoneId = zoneId;
        this.adId = adId;
        this.requestId = requestId;
        this.adNetwork = adNetwork;
        this.networkZoneId = networkZoneId;
        this.waterfallId = waterfallId;
        this.adType = adType;
    }
}
