/*
 * Builds one report line from a type, zone, request, network and optional message, and stamps it
 * with the system clock's time at the moment the object is made.
 */
package ir.tapsell.mediation.report;

/**
 * One step of the mediation as the server is told of it: a request to a network, its fill or
 * no-fill, and a shown ad's impression, click, reward and close.
 */
public final class Report {
    public final String type;
    public final String zoneId;
    public final String requestId;
    public final String adNetwork;
    public final String message;
    public final long time;

    public Report(String type, String zoneId, String requestId, String adNetwork, String message) {
        this.type = type;
        this.zoneId = zoneId;
        this.requestId = requestId;
        this.adNetwork = adNetwork;
        this.message = message;
        // Stamped here rather than passed in, so for a close the time is when ReportManager.add
        // builds this Report.
        this.time = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // Puts adNetwork before requestId, unlike the constructor: type Fill, zone z, request r
        // and network n with no message print Fill(z, n, r), and with message m print Fill(z, n,
        // r, m).
        return type + "(" + zoneId + ", " + adNetwork + ", " + requestId + (message == null ? ")" : ", " + message + ")");
    }
}
