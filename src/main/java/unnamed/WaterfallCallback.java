/*
 * Hands a finished waterfall fetch to the manager and then to the dispatcher; invoke lets it serve
 * as a Kotlin one-argument callback that returns Unit.
 */
package unnamed;

import ir.tapsell.mediation.ad.waterfall.Waterfall;

/** Keeps a zone's new waterfall in the manager, then ends the worker's run with success. */
public final class WaterfallCallback {
    public final String zoneId;
    public final WaterfallManager manager;
    public final MultiTypeDispatcher dispatcher;

    public WaterfallCallback(String zoneId, WaterfallManager manager, MultiTypeDispatcher dispatcher) {
        this.zoneId = zoneId;
        this.manager = manager;
        this.dispatcher = dispatcher;
    }

    public final void onWaterfallReady(Waterfall waterfall) {
        // The manager is updated first, so the cache and any waiting callbacks already have the
        // waterfall when the dispatcher's task runs.
        manager.onWaterfallReady(zoneId, waterfall);
        dispatcher.invokeTask();
    }

    public final Object invoke(Waterfall waterfall) {
        onWaterfallReady(waterfall);
        return kotlin.Unit.INSTANCE;
    }
}
