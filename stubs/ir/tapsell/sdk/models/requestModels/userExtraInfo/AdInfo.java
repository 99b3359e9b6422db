package ir.tapsell.sdk.models.requestModels.userExtraInfo;

/** Stand-in for the older Tapsell SDK's advertising info. */
public final class AdInfo {
    private final String advertisingId;
    private final boolean limitAdTrackingEnabled;

    public AdInfo(String advertisingId, boolean limitAdTrackingEnabled) {
        this.advertisingId = advertisingId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public boolean getLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }
}
