/*
 * Deferred call of the host's onShowFinished for the zone; kind is stored, yet every value leads
 * to the same call.
 */
package unnamed;

/** Tells the host that a requested show of the zone is over. */
public final class ShowResultHandler implements Runnable {
    public final AdShowHost host;
    public final String zoneId;
    public final int kind;

    public ShowResultHandler(AdShowHost host, String zoneId, int kind) {
        this.host = host;
        this.zoneId = zoneId;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.onShowFinished(zoneId);
    }
}
