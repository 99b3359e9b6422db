package ir.tapsell.mediation.ad;

/**
 * What the mediator knew of a filled ad when it was shown, as its impression reports carry it:
 * a zone id, b ad id, c request id, e ad network, f network zone id, g waterfall id, h ad type.
 */
public final class AdFillInfo {
    public final String a;
    public final String b;
    public final String c;
    public final String e;
    public final String f;
    public final String g;
    public final String h;

    public AdFillInfo(String zoneId, String adId, String requestId, String adNetwork, String networkZoneId, String waterfallId, String adType) {
        this.a = zoneId;
        this.b = adId;
        this.c = requestId;
        this.e = adNetwork;
        this.f = networkZoneId;
        this.g = waterfallId;
        this.h = adType;
    }
}
