/*
 * Holds the shared state that WaterfallManager works on: server waterfalls and defaults by zone,
 * the waiting callbacks, and a single-thread executor for update tasks.
 */
package unnamed;

import ir.tapsell.mediation.ad.waterfall.Waterfall;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * The zones' waterfalls: the latest the server sent, the defaults, and the callbacks waiting for
 * a zone that has none yet. Updates are scheduled off the main thread through executor.
 */
public class WaterfallRepository {
    public final Map<String, Waterfall> cache = new HashMap<>();
    public final WaterfallStore defaultWaterfalls = new WaterfallStore();
    /**
     * A linked map, so zones keep the order in which they first had a waiting callback.
     */
    public final LinkedHashMap<String, List<Consumer<Waterfall>>> pendingCallbacks = new LinkedHashMap<>();
    public final Executor executor = new Executor();
    /** Schedules the waterfall-update worker; set by the mediator. */
    public SettingsReader scheduler;

    public static final class Executor {
        /**
         * One daemon thread: tasks run one at a time in submission order, and the thread does not
         * keep the process alive.
         */
        public final ExecutorService queue = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "tapsell-waterfalls");
            thread.setDaemon(true);
            return thread;
        });
    }
}
