package unnamed;

import androidx.work.Data;

import ir.tapsell.mediation.ad.waterfall.Waterfall;

import java.util.function.Consumer;

/**
 * Kind 13 waits in a zone's callback queue and hands the waterfall, once it comes, to its
 * callback. Kind 14 schedules the waterfall-update worker for the zone and request.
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
        Data data = new Data.Builder().putString("zone_id", zoneId).putString("request_id", (String) argument).build();
        SettingsReader.schedule(repository.scheduler, TapsellTaskType.waterfallUpdateTask, data, null, null, 14);
    }
}
