/*
 * Lets the trial check run against a billing connection, which stop then closes.
 */
package unnamed;

/** A billing connection as the trial check and the disconnect see it. */
public interface CheckScope {
    void check(CheckRequest request, BillingResultCallback callback);

    void stop();
}
