/*
 * An unchecked exception that keeps the callback's throwable as its cause.
 */
package unnamed;

/** A request callback threw. */
public final class CallbackFailedException extends RuntimeException {
    public CallbackFailedException(Throwable cause) {
        super(cause);
    }
}
