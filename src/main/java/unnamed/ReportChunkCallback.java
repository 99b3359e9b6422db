/*
 * Completes one sent chunk of reports: drops its reports from the manager's store, then tells the
 * tracker the chunk's index.
 */
package unnamed;

import ir.tapsell.mediation.report.Report;
import ir.tapsell.mediation.report.ReportManager;

import java.util.List;

/** A sent chunk: its reports leave the store, and the chunk counts as done for its batch. */
public final class ReportChunkCallback implements ReportsSentCallback {
    public final ReportManager manager;
    public final List<Report> chunk;
    public final CompletionTracker tracker;
    public final int index;

    public ReportChunkCallback(ReportManager manager, List<Report> chunk, CompletionTracker tracker, int index, int kind) {
        this.manager = manager;
        this.chunk = chunk;
        this.tracker = tracker;
        this.index = index;
    }

    @Override
    public void invoke() {
        // removeAll drops every equal element, duplicates included, before the tracker hears of
        // the chunk.
        manager.reports.removeAll(chunk);
        tracker.retry(index);
    }
}
