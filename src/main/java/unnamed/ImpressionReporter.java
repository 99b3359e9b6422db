/*
 * Full-screen filled ad that records a closed impression and forwards events to a single listener.
 * The constructor gives the listener to the superclass and also keeps it here. Both listener
 * getters and reportClosed go through getDelegate, so a subclass that overrides it changes all
 * three paths at once. The closed report combines the stored fill info with the privacy, session
 * and connection state read at the moment of closing.
 */
package unnamed;

import ir.tapsell.mediation.ad.AdFillInfo;
import ir.tapsell.mediation.network.model.PrivacySettings;
import ir.tapsell.mediation.report.Report$Impression$Closed;

public abstract class ImpressionReporter extends FilledAd implements AdListenerSource {
    public final FullScreenListener listener;

    public ImpressionReporter(AdFillInfo adFillInfo, FullScreenListener listener, ir.tapsell.mediation.report.ReportManager reportManager) {
        super(adFillInfo, listener, reportManager);
        this.listener = listener;
    }

    @Override // unnamed.AdListenerSource
    public AdListener getCloseListener() {
        return getDelegate();
    }

    @Override // unnamed.AdListenerSource
    public AdListener getImpressionListener() {
        return getDelegate();
    }

    // Sends the closed-impression report, then notifies the listener.
    public final void reportClosed(AdCloseReason reason) {
        ir.tapsell.mediation.report.ReportManager report = (ir.tapsell.mediation.report.ReportManager) this.reporter;
        AdFillInfo fillInfo = (AdFillInfo) this.fillInfo;
        // Closed now; the SDK config carries no id of its own to report.
        report.add(new Report$Impression$Closed(fillInfo.zoneId, fillInfo.requestId, fillInfo.adId, System.currentTimeMillis(), fillInfo.adType, fillInfo.adNetwork, fillInfo.networkZoneId, fillInfo.waterfallId, null, reason,
                new PrivacySettings(PrivacyConfig.approvalState, PrivacyConfig.isApproved, PrivacyConfig.approvalSource), SessionInfo.getSessionId(), ConnectionInfo.getConnectionType()));
        FullScreenListener delegate = getDelegate();
        // A null delegate only skips the notification; the report has already been added.
        if (delegate != null) {
            // The listener is not called directly but through MainThread.post, with notification
            // type 0 and the close reason.
            MainThread.post(new ListenerNotifyTask(delegate, 0, reason));
        }
    }

    public FullScreenListener getDelegate() {
        return this.listener;
    }
}
