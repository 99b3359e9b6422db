/*
 * Immutable description of a zone's waterfall, built once from its id, zone, timeout and ordered
 * steps. Step pairs one network with that network's own zone id. The steps list is stored as given
 * rather than copied, so the caller's later changes to it show through.
 */
package ir.tapsell.mediation.ad.waterfall;

import ir.tapsell.mediation.adnetwork.model.AdNetwork;

import java.util.List;

/**
 * A zone's waterfall: the ad networks to ask in turn, each with its own zone, and how long each
 * may take to answer.
 */
public final class Waterfall {
    public final String id;
    public final String zoneId;
    public final long timeoutMillis;
    public final List<Step> steps;

    public Waterfall(String id, String zoneId, long timeoutMillis, List<Step> steps) {
        this.id = id;
        this.zoneId = zoneId;
        this.timeoutMillis = timeoutMillis;
        this.steps = steps;
    }

    public static final class Step {
        public final AdNetwork adNetwork;
        public final String zoneId;

        public Step(AdNetwork adNetwork, String zoneId) {
            this.adNetwork = adNetwork;
            this.zoneId = zoneId;
        }
    }
}
