/*
 * Hands the code to BillingException unchanged, with no range check here.
 */
package unnamed;

/** The bound service does not support billing: 0 not in-app purchases, 1 not subscriptions. */
public final class ErrorCode extends BillingException {
    public ErrorCode(int code) {
        super(code);
    }
}
