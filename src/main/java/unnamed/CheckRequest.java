/*
 * Wraps the callback a trial check reports through, so the request travels as one object.
 */
package unnamed;

/** A trial-subscription check, answered through callback's result. */
public final class CheckRequest {
    public final BillingResultCallback callback;

    public CheckRequest(BillingResultCallback callback) {
        this.callback = callback;
    }
}
