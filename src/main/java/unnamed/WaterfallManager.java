/*
 * Resolves a zone's waterfall from the server cache or the defaults, holds callbacks for zones
 * with neither, and releases them when onWaterfallReady stores a new one. Every get also queues an
 * update task on the repository's single thread.
 */
package unnamed;

import ir.tapsell.mediation.ad.waterfall.Waterfall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * The waterfalls by zone: the latest one the server sent for a zone, else the zone's default.
 * A request for a zone with neither waits until one arrives; each request asks the server for its
 * zone's latest waterfall (the waterfall-update worker).
 */
public final class WaterfallManager extends WaterfallRepository {
    /** What the waterfall workers request with; set by the mediator. */
    public WaterfallRequester requester;

    public Waterfall find(String zoneId) {
        Waterfall waterfall = cache.get(zoneId);
        // A cached server waterfall always wins over the zone's default.
        return waterfall != null ? waterfall : defaultWaterfalls.get(zoneId);
    }

    /**
     * Hands the zone's waterfall to callback now, or once onWaterfallReady brings one, and has the
     * zone's waterfall updated.
     */
    public void get(String zoneId, Consumer<Waterfall> callback) {
        Waterfall waterfall = find(zoneId);
        if (waterfall != null) {
            // On a hit the callback runs at once, on the caller's thread.
            callback.accept(waterfall);
        } else {
            Logger.INSTANCE.warn("Mediator", "Waterfall", "No waterfall was available in cache for requested zone id", new kotlin.Pair<>("zoneId", zoneId));
            pendingCallbacks.computeIfAbsent(zoneId, zone -> new CallbackQueue()).add(callback);
        }
        // Submitted on hits too, with a fresh random id each time, so repeated gets queue repeated
        // updates.
        executor.queue.submit(new RepositoryTask(this, 14, zoneId, UUID.randomUUID().toString()));
    }

    /** Stops a callback from waiting; false when it is no longer waiting. */
    public boolean cancel(String zoneId, Consumer<Waterfall> callback) {
        List<Consumer<Waterfall>> waiting = pendingCallbacks.get(zoneId);
        // remove uses equals and drops one occurrence, so a callback queued twice needs two
        // cancels.
        return waiting != null && waiting.remove(callback);
    }

    public void onWaterfallReady(String zoneId, Waterfall waterfall) {
        // Cached before the callbacks run, so a callback that calls find sees this waterfall;
        // removing the list makes each waiting callback run only once.
        cache.put(zoneId, waterfall);
        List<Consumer<Waterfall>> waiting = pendingCallbacks.remove(zoneId);
        if (waiting != null) {
            for (Consumer<Waterfall> callback : waiting) {
                callback.accept(waterfall);
            }
        }
    }
}
