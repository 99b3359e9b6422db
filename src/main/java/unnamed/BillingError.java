/*
 * Used as a value handed to failure callbacks, built with one of the codes above.
 */
package unnamed;

/** The billing service's failure: 3 not connected, 4 a price token the call cannot carry, 5 a bad response. */
public final class BillingError extends BillingException {
    public BillingError(int code) {
        super(code);
    }
}
