/*
 * Keeps the walk's state: the step index, the request id in flight and that step's adapter. next()
 * skips steps whose network has no adapter for the type, then starts a timeout on the mediator's
 * handler and requests the ad. onLoaded and onResult act only for the id in flight; they cancel
 * the timeout, report, and then either store the ad and answer success or move on.
 */
package unnamed;

import ir.tapsell.mediation.ad.waterfall.Waterfall;
import ir.tapsell.mediation.report.Report;

import java.util.UUID;

/**
 * One ad request walking its zone's waterfall: each step's network is asked for an ad under a new
 * request id, and the first fill answers the app; a no-fill, a missing adapter or a step that
 * outlasts the waterfall's timeout moves on to the next step. Answers for a step given up are
 * dropped.
 */
public final class AdRequestListenerImpl implements AdRequestListener {
    public final MediatorImpl mediator;
    public final Waterfall waterfall;
    public final AdType type;
    public final int size;
    public final MediationCallback callback;
    /**
     * Starts at -1 so that the first next() pre-increments to step 0.
     */
    private int step = -1;
    /**
     * The id in flight, or null when there is none; answers for any other id are ignored.
     */
    private String current;
    private AdNetworkAdapter adapter;
    /**
     * The failure text used when no step is left; each no-fill replaces it, so the app sees the
     * last network's reason.
     */
    private String lastMessage = "No ad network of the zone's waterfall has an ad of this type.";
    /**
     * When it fires, the id in flight is treated as a no-fill, which moves the walk on; it is one
     * instance, so removeCallbacks can cancel it.
     */
    private final Runnable timeout = () -> onResult(current, "Tapsell timeout");

    public AdRequestListenerImpl(MediatorImpl mediator, Waterfall waterfall, AdType type, int size, MediationCallback callback) {
        this.mediator = mediator;
        this.waterfall = waterfall;
        this.type = type;
        this.size = size;
        this.callback = callback;
    }

    /** Asks the next step's network, or answers the app's failure when no step is left. */
    public void next() {
        while (++step < waterfall.steps.size()) {
            Waterfall.Step next = waterfall.steps.get(step);
            AdapterRegistry registry = mediator.adapters.get(next.adNetwork);
            adapter = registry == null ? null : registry.adapters.get(type);
            if (adapter == null) {
                continue;
            }
            // A fresh id for each step means an answer from an abandoned step no longer matches
            // current.
            current = UUID.randomUUID().toString();
            report("Request", null);
            // The timer is posted before requestAd, so an adapter that answers synchronously still
            // cancels it.
            mediator.handler.postDelayed(timeout, waterfall.timeoutMillis);
            adapter.requestAd(current, next.zoneId, size, this);
            return;
        }
        // Cleared so that any late answer after the final failure is dropped.
        current = null;
        callback.onFailure(lastMessage);
    }

    @Override
    public void onLoaded(String requestId) {
        if (current == null || !current.equals(requestId)) {
            return;
        }
        mediator.handler.removeCallbacks(timeout);
        report("Fill", null);
        current = null;
        // The ad is stored under the request id, the same id the app then receives in onSuccess.
        mediator.ads.put(requestId, new MediatedAd(mediator, requestId, waterfall.zoneId, type, waterfall.steps.get(step).adNetwork, adapter));
        callback.onSuccess(requestId);
    }

    @Override
    public void onResult(String requestId, String message) {
        if (current == null || !current.equals(requestId)) {
            return;
        }
        mediator.handler.removeCallbacks(timeout);
        report("NoFill", message);
        lastMessage = message;
        next();
    }

    private void report(String kind, String message) {
        mediator.reports.add(new Report(kind, waterfall.zoneId, current, waterfall.steps.get(step).adNetwork.name(), message));
    }
}
