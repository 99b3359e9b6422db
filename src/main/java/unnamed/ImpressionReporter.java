package unnamed;

import ir.tapsell.mediation.ad.AdFillInfo;
import ir.tapsell.mediation.network.model.PrivacySettings;
import ir.tapsell.mediation.report.Report$Impression$Closed;

public abstract class ImpressionReporter extends FilledAd implements AdListenerSource {
    public final FullScreenListener listener;

    public ImpressionReporter(AdFillInfo adFillInfo, FullScreenListener listener, ir.tapsell.mediation.report.a reportManager) {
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
        // The report is sent even when there is no delegate.
        ir.tapsell.mediation.report.a report = (ir.tapsell.mediation.report.a) this.reporter;
        AdFillInfo fillInfo = (AdFillInfo) this.fillInfo;
        report.a(new Report$Impression$Closed(fillInfo.a, fillInfo.c, fillInfo.b, ir.tapsell.sdk.y0.b(report.c), fillInfo.h, fillInfo.e, fillInfo.f, fillInfo.g, report.e.f(), reason,
                new PrivacySettings(PrivacyConfig.approvalState, PrivacyConfig.isApproved, PrivacyConfig.approvalSource), SessionInfo.getSessionId(), ConnectionInfo.getConnectionType()));
        FullScreenListener delegate = getDelegate();
        if (delegate != null) {
            // Posted to the main thread, so the listener runs after this method returns.
            MainThread.post(new ListenerNotifyTask(delegate, 0, reason));
        }
    }

    public FullScreenListener getDelegate() {
        return this.listener;
    }
}
