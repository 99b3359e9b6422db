/*
 * Billing exception carrying only its support code, passed to the superclass.
 */
package unnamed;

/** Bazaar's broadcast reply does not support billing: 0 not in-app purchases, 1 not subscriptions. */
public final class SupportResult extends BillingException {
    public SupportResult(int code) {
        super(code);
    }
}
