/*
 * Pairs an ad unit id with the revenue it earned, as a whole-number long, both stored unchecked.
 */
package ir.tapsell.mediation.session;

/** One ad shown in the user's session: its unit id and the revenue it brought. */
public final class SessionActivity {
    public final String unitId;
    public final long revenue;

    public SessionActivity(String unitId, long revenue) {
        this.unitId = unitId;
        this.revenue = revenue;
    }
}
