/*
 * Passes the given code up to BillingException unchanged.
 */
package unnamed;

/** A broadcast reply that did not carry this client's key (1). */
public final class UnsupportedResponse extends BillingException {
    public UnsupportedResponse(int code) {
        super(code);
    }
}
