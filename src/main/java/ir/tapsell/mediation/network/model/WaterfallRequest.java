/*
 * Groups the install source, network operator, privacy settings and extra parameters into one
 * request body; the fields are final, set once and unchecked, so any of them may be null.
 */
package ir.tapsell.mediation.network.model;

/** What a waterfall request tells the server of the device and the user's privacy choice. */
public final class WaterfallRequest {
    public final String installSource;
    public final String networkOperator;
    public final PrivacySettings privacy;
    public final ExtraParams extraParams;

    public WaterfallRequest(String installSource, String networkOperator, PrivacySettings privacy, ExtraParams extraParams) {
        this.installSource = installSource;
        this.networkOperator = networkOperator;
        this.privacy = privacy;
        this.extraParams = extraParams;
    }
}
