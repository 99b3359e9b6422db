package ir.tapsell.sdk.nativeads;

/** Stand-in for the older Tapsell SDK's native banner: a plain test ad's texts. */
public final class TapsellNativeBanner {
    public final String adId;
    public final String title;
    public final String description = "A plain test ad.";

    public TapsellNativeBanner(String adId, String zoneId) {
        this.adId = adId;
        this.title = "Test ad on " + zoneId;
    }
}
