/*
 * Serves two roles picked by which method is called, not by kind: accept passes a waterfall to the
 * WaterfallCallback held in argument, and run schedules the update worker with argument as the
 * request id.
 */
package unnamed;

import ir.tapsell.mediation.ad.waterfall.Waterfall;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Kind 13 waits in a zone's callback queue and hands the waterfall, once it comes, to its
 * callback. Kind 14 schedules the waterfall-update worker for the zone and request, as the zone's
 * own unique work, so that zones asked at once are each fetched.
 */
public final class RepositoryTask implements Consumer<Waterfall>, Runnable {
    public final WaterfallRepository repository;
    public final int kind;
    public final String zoneId;
    public final Object argument;

    public RepositoryTask(WaterfallRepository repository, int kind, String zoneId, Object argument) {
        this.repository = repository;
        this.kind = kind;
        this.zoneId = zoneId;
        this.argument = argument;
    }

    @Override
    public void accept(Waterfall waterfall) {
        ((WaterfallCallback) argument).onWaterfallReady(waterfall);
    }

    @Override
    public void run() {
        TapsellTaskType task = TapsellTaskType.waterfallUpdateTask;
        // The unique name is the task name, an underscore and the zone, e.g. zone abc gives the
        // name followed by _abc; Map.of rejects nulls, so zoneId and the request id must be set.
        SettingsReader.enqueue(repository.scheduler, task, task.getTaskName() + "_" + zoneId, Map.of("zone_id", zoneId, "request_id", (String) argument), null, 0);
    }
}
