/*
 * Reacts to queue and ad-event signals by kind: kinds 0 and 1 decide when to schedule the one-time
 * report poster, and any other kind adds the incoming report to the manager.
 */
package unnamed;

import ir.tapsell.mediation.report.Report;
import ir.tapsell.mediation.report.ReportManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Follows the report queue and the ad-event feeds (DispatchLambda2 kind 18). Kind 0 schedules the
 * report poster when the queue's flush interval is due, kind 1 once the queued reports reach the
 * bulk count; kinds 2 and 3 queue each ad event's report.
 */
public final class ReportCollector implements Function1<Object, Unit> {
    private final ReportManager manager;
    private final int kind;

    public ReportCollector(ReportManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        ReportQueue queue = manager.queue;
        switch (kind) {
            case 0:
                IntervalTrigger trigger = queue.flushTrigger;
                // A queue without a flush trigger never schedules a post here.
                if (trigger != null && trigger.isDue()) {
                    trigger.reset();
                    SettingsReader.scheduleOneTime(manager.scheduler, TapsellTaskType.reportPosterTask, null, null, null, 14);
                }
                break;
            case 1:
                // Example: with bulkCount 50, 49 queued reports schedule nothing, while 50 or more
                // schedule a post on every call.
                if (manager.reports.size() >= queue.bulkCount) {
                    SettingsReader.scheduleOneTime(manager.scheduler, TapsellTaskType.reportPosterTask, null, null, null, 14);
                }
                break;
            default:
                // Kinds 0 and 1 ignore the value; here it must be a Report.
                manager.add((Report) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
