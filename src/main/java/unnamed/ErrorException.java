/*
 * Unchecked, so callers need not declare it, and code travels alongside the message.
 */
package unnamed;

/** A failure with its code. */
public final class ErrorException extends RuntimeException {
    public final int code;

    public ErrorException(String message, int code) {
        super(message);
        this.code = code;
    }
}
