/*
 * Keeps pending reports in a store-backed list named tapsell_mediation_reports and announces each
 * new one on queue. The payload encoder is built from the prefs' serializer only when first
 * needed, and the header source reads the same config. requester and scheduler are plain mutable
 * fields that stay null until something assigns them.
 */
package ir.tapsell.mediation.report;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.MoshiBackedRequest;
import unnamed.PayloadEncoder;
import unnamed.PrefsEditor;
import unnamed.ReportStateSource;
import unnamed.StoredList;
import unnamed.WaterfallRequester;

/** The reports waiting to be posted, kept in the store across runs; the report worker sends them. */
public final class ReportManager {
    public final StoredList<Report> reports;
    public final MoshiBackedRequest config;
    public final Lazy<PayloadEncoder> encoder;
    /** The report posts' header values. */
    public final ReportStateSource stateSource;
    /** What the posts are sent with; set by the mediator. */
    public WaterfallRequester requester;

    public ReportManager(PrefsEditor prefs, MoshiBackedRequest config) {
        this.reports = PrefsEditor.createFlow(prefs, "tapsell_mediation_reports", Report.class);
        this.config = config;
        this.encoder = LazyKt.lazy(() -> new PayloadEncoder(prefs.serializer));
        this.stateSource = new ReportStateSource(config);
    }

    /** Keeps the report and emits it on the queue, whose collectors flush in bulk or by interval. */
    public void add(Report report) {
        // Stored before it is emitted, so the report is already kept when any collector reacts to
        // the emission.
        reports.add(report);
        queue.emit(report);
    }

    /** A shown full-screen ad's close, filed as its "Closed" step with the reason as the message. */
    public void add(Report$Impression$Closed closed) {
        // Carries over only zone, request, network and the reason's name, with a fresh timestamp;
        // reason must not be null, since name() is called on it.
        add(new Report("Closed", closed.zoneId, closed.requestId, closed.adNetwork, closed.reason.name()));
    }

    /**
     * The queue the report collectors follow, the ad events that become reports, and what
     * schedules the report poster (set by the mediator).
     */
    public final unnamed.ReportQueue queue = new unnamed.ReportQueue();
    /**
     * Field initializers run before the constructor body wherever they appear in the class, so
     * queue and eventHub exist before add can be called.
     */
    public final unnamed.AdEventHub eventHub = new unnamed.AdEventHub();
    public unnamed.SettingsReader scheduler;
}
