/*
 * Billing exception that only passes its code to the superclass.
 */
package unnamed;

/** A purchase whose signature does not match the public key (1). */
public final class VerificationFailure extends BillingException {
    public VerificationFailure(int code) {
        super(code);
    }
}
