/*
 * Moshi maps the JSON keys id, timeout and adNetworks onto these fields through their @Json names,
 * so the Java names may differ from the wire. timeoutMillis and adNetworks are package-private and
 * read through getters, which return the held list itself rather than a copy.
 */
package ir.tapsell.mediation.network.model;

import com.squareup.moshi.Json;

import java.util.List;

/** A zone's waterfall as the server sends it: its id, the step timeout and the ad networks in order. */
public final class WaterfallResponse {
    @Json(name = "id")
    public final String id;
    @Json(name = "timeout")
    final long timeoutMillis;
    @Json(name = "adNetworks")
    final List<Step> adNetworks;

    public WaterfallResponse(String id, long timeoutMillis, List<Step> adNetworks) {
        this.id = id;
        this.timeoutMillis = timeoutMillis;
        this.adNetworks = adNetworks;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public List<Step> getAdNetworks() {
        return adNetworks;
    }

    /** One step: the network's name and the zone on that network. */
    public static final class Step {
        public final String adNetwork;
        public final String zoneId;

        public Step(String adNetwork, String zoneId) {
            this.adNetwork = adNetwork;
            this.zoneId = zoneId;
        }
    }
}
