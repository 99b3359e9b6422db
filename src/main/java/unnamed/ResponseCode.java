/*
 * Passes Bazaar's failure code to BillingException; QueryRequest uses 5 for a missing or failed
 * reply.
 */
package unnamed;

/** Bazaar's broadcast reply failed: 1 Bazaar too old or the feature missing, 3 not connected or refused, 5 a bad response. */
public final class ResponseCode extends BillingException {
    public ResponseCode(int code) {
        super(code);
    }
}
