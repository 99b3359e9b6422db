/*
 * Deferred call of the host's onShowFinished for the zone; every kind value leads to the same
 * call, so kind only rides along.
 */
package unnamed;

/** Tells the host that a listener's show of the zone is over. */
public final class ShowCompletionHandler implements Runnable {
    public final AdShowHost host;
    public final String zoneId;
    public final int kind;

    public ShowCompletionHandler(AdShowHost host, String zoneId, int kind) {
        this.host = host;
        this.zoneId = zoneId;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.onShowFinished(zoneId);
    }
}
