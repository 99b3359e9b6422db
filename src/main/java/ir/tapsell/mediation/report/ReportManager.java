package ir.tapsell.mediation.report;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.MoshiBackedRequest;
import unnamed.PayloadEncoder;
import unnamed.PrefsEditor;
import unnamed.StoredList;

/** The reports waiting to be posted, kept in the store across runs; the report worker sends them. */
public final class ReportManager {
    public final StoredList<Report> reports;
    public final MoshiBackedRequest config;
    public final Lazy<PayloadEncoder> encoder;

    public ReportManager(PrefsEditor prefs, MoshiBackedRequest config) {
        this.reports = PrefsEditor.createFlow(prefs, "tapsell_mediation_reports", Report.class);
        this.config = config;
        this.encoder = LazyKt.lazy(() -> new PayloadEncoder(prefs.serializer));
    }

    public void add(Report report) {
        reports.add(report);
    }

    /**
     * The queue the report collectors follow, the ad events that become reports, and what
     * schedules the report poster (set by the mediator).
     */
    public final unnamed.ReportQueue queue = new unnamed.ReportQueue();
    public final unnamed.AdEventHub eventHub = new unnamed.AdEventHub();
    public unnamed.SettingsReader scheduler;
}
