/*
 * postPendingReports snapshots the pending list and turns each entry into a map. It sends them all
 * in one call and, on success, removes exactly the snapshot's entries, so entries added during the
 * send wait for the next try. It returns false when this batch must be retried.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The error-reporting component: it posts the entries the sentry log handler kept, through the
 * sentry API once built, and drops those the server took.
 */
public final class SentryReports implements SentryComponent {
    private final SentryLogHandler handler;
    private final NetworkCourier courier;

    public SentryReports(SentryLogHandler handler, NetworkCourier courier) {
        this.handler = handler;
        this.courier = courier;
    }

    @Override
    public boolean postPendingReports() {
        SentryApi api = courier.sentryApi;
        List<LogEntry> batch = new ArrayList<>(handler.pending);
        // An empty list counts as success even while the API is not built yet.
        if (batch.isEmpty()) {
            return true;
        }
        if (api == null) {
            return false;
        }
        List<Map<String, Object>> events = new ArrayList<>();
        for (LogEntry entry : batch) {
            Map<String, Object> event = new LinkedHashMap<>();
            event.put("level", entry.level.name());
            event.put("message", entry.message);
            event.put("tags", new ArrayList<>(entry.tags));
            event.put("data", new LinkedHashMap<>(entry.data));
            // The throwable is sent as its toString (class name and message), not its stack trace.
            event.put("exception", entry.throwable == null ? null : String.valueOf(entry.throwable));
            events.add(event);
        }
        try {
            // A non-2xx response or an IOException leaves the batch pending; other runtime
            // exceptions reach the caller.
            if (!api.sendEvents(events).execute().isSuccessful()) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // removeAll matches entries by equals. If 3 entries were sent and 1 was added meanwhile, 1
        // remains.
        handler.pending.removeAll(batch);
        return true;
    }
}
