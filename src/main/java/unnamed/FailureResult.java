/*
 * Carries the throwable of a failed computation where a result value would otherwise go.
 */
package unnamed;

/** A computation that threw, in place of its value. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
