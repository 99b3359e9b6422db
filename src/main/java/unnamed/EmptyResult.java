/*
 * Always hands code 0 to BillingException, and the constructor takes no arguments.
 */
package unnamed;

/** Bazaar did not consume the purchase. */
public final class EmptyResult extends BillingException {
    public EmptyResult() {
        super(0);
    }
}
