/*
 * set takes the result of a success, setException the failure's cause.
 */
package unnamed;

/** Completes a WorkManager operation's future: with its success, or with the error it failed with. */
public interface OperationCompleter {
    void set(Object result);

    void setException(Throwable error);
}
