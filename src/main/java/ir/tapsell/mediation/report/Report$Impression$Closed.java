/*
 * Carries every detail of one close: the zone, request, ad, waterfall and config ids, the ad type
 * and network, the close reason, privacy, session and connection type, all stored unchecked.
 * ReportManager.add reduces it to a plain Report that keeps only zoneId, requestId, adNetwork and
 * the reason's name; everything else, including time, stays here.
 */
package ir.tapsell.mediation.report;

import ir.tapsell.mediation.network.model.PrivacySettings;

import unnamed.AdCloseReason;
import unnamed.ConnectionType;

/** The report of a shown full-screen ad that closed, with the state of the device at that time. */
public final class Report$Impression$Closed {
    public final String zoneId;
    public final String requestId;
    public final String adId;
    /**
     * A primitive long, so a time is always present, while every reference field may be null.
     */
    public final long time;
    public final String adType;
    public final String adNetwork;
    public final String networkZoneId;
    public final String waterfallId;
    public final String configId;
    public final AdCloseReason reason;
    public final PrivacySettings privacy;
    public final String sessionId;
    public final ConnectionType connectionType;

    public Report$Impression$Closed(String zoneId, String requestId, String adId, long time, String adType, String adNetwork,
            String networkZoneId, String waterfallId, String configId, AdCloseReason reason, PrivacySettings privacy,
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
