package ir.tapsell.mediation.report;

import ir.tapsell.mediation.network.model.PrivacySettings;

import unnamed.AdCloseReason;
import unnamed.ConnectionType;

/** The report of a shown full-screen ad that closed, with the state of the device at that time. */
public final class Report$Impression$Closed {
    public final Object zoneId;
    public final Object requestId;
    public final Object adId;
    public final Object time;
    public final Object adType;
    public final Object adNetwork;
    public final Object networkZoneId;
    public final Object waterfallId;
    public final Object configId;
    public final AdCloseReason reason;
    public final PrivacySettings privacy;
    public final String sessionId;
    public final ConnectionType connectionType;

    public Report$Impression$Closed(Object zoneId, Object requestId, Object adId, Object time, Object adType, Object adNetwork,
            Object networkZoneId, Object waterfallId, Object configId, AdCloseReason reason, PrivacySettings privacy,
            String sessionId, ConnectionType connectionType) {
        this.zoneId = zoneId;
        this.requestId = requestId;
        this.adId = adId;
        this.time = time;
        this.adType = adType;
        this.adNetwork = adNetwork;
        this.networkZoneId = networkZoneId;
        this.waterfallId = waterfallId;
        this.configId = configId;
        this.reason = reason;
        this.privacy = privacy;
        this.sessionId = sessionId;
        this.connectionType = connectionType;
    }
}
