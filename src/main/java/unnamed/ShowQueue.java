/*
 * Per-zone serializer: a zone's key in waiting marks it busy, runForZone runs a task at once or
 * parks it, and only onTaskDone starts the next one, so a missing done call stalls that zone for
 * good.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** Runs each zone's show tasks one at a time, in the order they came; zones do not wait on each other. */
public final class ShowQueue {
    private final Map<String, ArrayDeque<ZoneShowTask>> waiting = new HashMap<>();

    public final void runForZone(String zoneId, ZoneShowTask task) {
        ArrayDeque<ZoneShowTask> queue = waiting.get(zoneId);
        if (queue != null) {
            queue.add(task);
            return;
        }
        // The key is stored before run, so a task queued from inside run still waits its turn.
        waiting.put(zoneId, new ArrayDeque<>());
        task.run();
    }

    /** The running task of the zone is over: the next one starts, or the zone is idle again. */
    public final void onTaskDone(String zoneId) {
        ArrayDeque<ZoneShowTask> queue = waiting.get(zoneId);
        if (queue == null) {
            return;
        }
        // Example: A, B and C arrive for zone z: A runs, then successive onTaskDone calls run B,
        // then C, then remove z.
        ZoneShowTask next = queue.poll();
        if (next == null) {
            waiting.remove(zoneId);
        } else {
            next.run();
        }
    }
}
